/*
 * Submits a phone number and SMS code to the login API and reports the outcome to
 * PhoneLoginHelper.mPlCallback. Code 200 reports success and closes the auth page and the
 * activity, another server code is reported as a failure with its message, and no response is
 * reported as net_err. The loading indicator shown at the start is hidden once the outcome is
 * handled, and also on cancellation.
 */
package phonelogin.support

import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.data.OneKeyLoginRequestBean
import com.callaren.phonelogin.data.OneKeyLoginResultBean
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag
import kotlinx.coroutines.CancellationException
import phonelogin.PhoneLoginManager
import phonelogin.api.LoginApi

internal suspend fun submitVerifyCode(
    frag: PlVerifyInputFrag,
    phone: String,
    verifyCode: String
) {
    frag.showLoading()
    val plBean = OneKeyLoginRequestBean().apply {
        this.phoneNumber = phone
        this.verifyCode = verifyCode
    }
    // The phone number is logged but the code is masked.
    Logger.error("PhoneLoginHelper", "submitVerify:" + plBean.phoneNumber + " -- ******")
    // A request exception or a missing Retrofit instance becomes a null result, reported below as
    // net_err. A cancelled submit (the page left) only hides the loading and reports nothing.
    val resultBean: OneKeyLoginResultBean? = try {
        PhoneLoginHelper.mRetrofit?.create(LoginApi::class.java)?.loginByVerifyCode(
            PhoneLoginHelper.params.appId,
            PhoneLoginHelper.params.appKey,
            "android",
            8,
            plBean
        )
    } catch (e: CancellationException) {
        frag.hideLoading()
        throw e
    } catch (e: Exception) {
        null
    }
    // A missing result or message gives -100, so a failed request logs checkVerifyCode:-100.
    val checkCode = resultBean?.message?.code ?: -100
    Logger.error("PhoneLoginHelper", "checkVerifyCode:$checkCode")
    if (resultBean != null && resultBean.message != null) {
        val code = resultBean.message!!.code
        // Only 200 counts as success; any other code, such as 401, goes to onLoginFail as the
        // string "401" with the message info.
        if (code == 200) {
            PhoneLoginHelper.mPlCallback?.onLoginSuccess("sms_login")
            // requireActivity throws if the fragment is detached; such errors are ignored because
            // success was already reported.
            try {
                PhoneLoginManager.authHelper?.quitLoginPage()
                frag.requireActivity().finish()
            } catch (e: Exception) {
            }
        } else {
            PhoneLoginHelper.mPlCallback?.onLoginFail(
                "sms_login",
                code.toString(),
                resultBean.message!!.messageInfo.toString(),
                ""
            )
        }
        frag.hideLoading()
    } else {
        PhoneLoginHelper.mPlCallback?.onLoginFail("sms_login", "-1", "net_err", "-1")
        frag.hideLoading()
    }
}
