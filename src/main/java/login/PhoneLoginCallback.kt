package login

/**
 * What the phone login tells its host. type names the page or login, such as "sms_login"; every
 * event is optional. The login pages and the app name some events differently: each name the
 * pages call hands on to the name the app's callbacks override.
 */
interface PhoneLoginCallback {
    fun onLoginSuccess(type: String) {}

    fun onLoginFail(type: String, code: String, reason: String, msg: String) = onErrorEvent(type, code, reason, msg)

    fun onLoginFailed(type: String, code: String, reason: String, msg: String) = onLoginFail(type, code, reason, msg)

    /** A one-key token that did not come, after the auth page was shown. */
    fun reportError(type: String, code: String, reason: String, msg: String) = onLoginFail(type, code, reason, msg)

    /** A one-key token that did not come, before the auth page was shown. */
    fun reportLoginFailure(code: String, msg: String) = onLoginFail("one_key_login", code, code, msg)

    fun onErrorEvent(type: String, code: String, reason: String, msg: String) {}

    fun reportCancel(type: String) {}

    /** The one-key auth page is shown. */
    fun reportAuthPageOpened() = onOneKeyLogin()

    fun onOneKeyLogin() = onOneClickLogin()

    fun onOneClickLogin() = onOneKeyLoginClick()

    fun onOneKeyLoginClick() {}

    fun onHuaweiLoginClick(type: String) = onHuaweiLogin(type)

    fun onHuaweiLogin(type: String) {}

    /** The privacy dialog before Huawei login was confirmed. */
    fun onLoginTypeSelected(type: String) = onHuaweiLoginClick(type)

    fun onLoginTypeClick(type: String) = onLoginTypeSelected(type)

    fun onHonorLoginClick(type: String) {}

    fun onAliPayLoginClick(type: String) = onAliLoginClick(type)

    fun onAliLoginClick(type: String) {}

    fun onWeChatLoginClick(type: String) = onWeiXinLoginClick(type)

    fun onWeiXinLoginClick(type: String) {}

    fun onCloseClick(type: String) {}

    fun onLoginCancel(type: String) {}

    fun onPageShow() {}

    /** How the SMS page was opened, such as "dire_open". */
    fun onOpenType(type: String) = onTypeChanged(type)

    fun onTypeChanged(type: String) = onSourceChanged(type)

    fun onSourceChanged(type: String) = onLoginPageOpen(type)

    fun onLoginPageOpen(type: String) {}
}
