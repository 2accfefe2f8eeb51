package com.callaren.phonelogin.data

/** An open login page that PhoneLoginHelper.closeLoginPage closes. */
interface PlPageListener {
    fun closePage()
}
