package login

/**
 * What the phone login tells its host. type names the page or login, such as "sms_login"; every
 * event is optional.
 */
interface PhoneLoginCallback {
    fun onLoginSuccess(type: String) {}

    fun onLoginFail(type: String, code: String, reason: String, msg: String) {}

    fun onHuaweiLoginClick(type: String) {}

    fun onHonorLoginClick(type: String) {}

    fun onAliLoginClick(type: String) {}

    fun onWeiXinLoginClick(type: String) {}

    fun onCloseClick(type: String) {}

    fun onLoginCancel(type: String) {}

    fun onLoginTypeSelected(type: String) {}

    fun onPageShow() {}

    fun onOneKeyLogin() {}

    fun onTypeChanged(type: String) {}
}
