package com.callaren.phonelogin

import android.app.Activity
import login.PhoneLoginCallback

/**
 * Interim: the public entry of the phone login, as far as the pay dialogs call it. The phone login
 * part (one-key auth page, SMS page) replaces this file.
 */
object PhoneLoginHelper {
    var mPlCallback: PhoneLoginCallback? = null

    fun setLoginCallBack(callback: PhoneLoginCallback) {
        mPlCallback = callback
    }

    fun startOneKeyLogin(activity: Activity) {
        mPlCallback?.onOneKeyLogin()
    }

    fun closeLoginPage() {}
}
