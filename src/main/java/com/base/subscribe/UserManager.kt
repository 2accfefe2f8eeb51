package com.base.subscribe

import com.tools.pay.entity.User

/**
 * The signed-in billing user of this process.
 */
object UserManager {
    var user: User? = null
        private set

    fun isLogin(): Boolean = user != null

    fun isVip(): Boolean = user?.isVip == true

    fun updateUserInfo(user: User?) {
        this.user = user
    }

    /** Stores the user, then runs the callback. */
    fun updateUserInfo(user: User, callback: () -> Unit) {
        updateUserInfo(user)
        callback()
    }
}
