package login

/**
 * What the phone login tells its host. type names the page or login, such as "sms_login"; every
 * event is optional.
 */
interface PhoneLoginCallback {
    fun onLoginSuccess(type: String) {}

    fun onLoginFail(type: String, code: String, reason: String, msg: String) {}

    fun onHuaweiLoginClick(type: String) {}

    fun onOneKeyLogin() {}

    fun onTypeChanged(type: String) {}
}
