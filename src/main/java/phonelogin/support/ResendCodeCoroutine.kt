package phonelogin.support

import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.data.OneKeyLoginRequestBean
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag
import kotlinx.coroutines.CoroutineScope
import phonelogin.api.LoginApi

/**
 * Asks the server to send a verify code to phone. True when it answers 200; otherwise the failure
 * goes to the host like a failed login ("-1", "net_err" when there is no answer).
 */
internal suspend fun requestSmsCode(phone: String): Boolean {
    val bean = OneKeyLoginRequestBean().apply { phoneNumber = phone }
    val resultBean = try {
        PhoneLoginHelper.mRetrofit?.create(LoginApi::class.java)?.sendVerifyCode(
            PhoneLoginHelper.params.appId,
            PhoneLoginHelper.params.appKey,
            "android",
            bean
        )
    } catch (e: Exception) {
        null
    }
    val message = resultBean?.message
    Logger.error("PhoneLoginHelper", "sendVerifyCode:" + (message?.code ?: -100))
    if (message == null) {
        PhoneLoginHelper.mPlCallback?.onLoginFail("sms_login", "-1", "net_err", "-1")
    } else if (message.code != 200) {
        PhoneLoginHelper.mPlCallback?.onLoginFail("sms_login", message.code.toString(), message.messageInfo.toString(), "")
    }
    return message?.code == 200
}

/**
 * Resend on the verify page: sends a new code and, once sent, starts the countdown again.
 */
class ResendCodeCoroutine(
    private val frag: PlVerifyInputFrag,
    private val phone: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        frag.showLoading()
        val sent = requestSmsCode(phone)
        frag.hideLoading()
        if (sent) frag.startVerifyCountDown()
    }
}
