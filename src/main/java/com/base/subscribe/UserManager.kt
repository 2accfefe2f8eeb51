package com.base.subscribe

import com.tools.pay.PaySdk
import com.tools.pay.entity.User

/**
 * The billing user of this process (the device's user, signed in or not).
 */
object UserManager {
    var user: User? = null
        private set

    /** Signed in to a pay platform: the user's platform id, or else the billing's sign-in (as settings decide). */
    fun isLogin(): Boolean = user?.paymentThirdPlatformUserId?.let { it.isNotEmpty() } ?: PaySdk.isLogin()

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
