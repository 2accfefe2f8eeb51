/*
 * Handles the results of a token request: a failure either reports a cancel (code "700000") or
 * reports an error and opens NoteLoginLauncher's page. A success marks the page as opened on
 * "600001" and, on "600000", caches the token and sends it through LoginApi in a coroutine.
 * PhoneLoginManager.initialized is the shared state tying the two callbacks: onTokenSuccess sets
 * it on "600001", and onTokenFailed reads it to pick which report to send and then clears it. Both
 * callbacks pass null to setAuthListener, onTokenFailed after its try/catch and onTokenSuccess
 * only on "600000".
 */
package login

import android.app.Activity
import util.ErrorCallback
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.data.OneKeyLoginRequestBean
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import phonelogin.PhoneLoginManager
import phonelogin.api.LoginApi
import phonelogin.support.CallbackHolder
import phonelogin.support.CoroutineErrorHandler
import phonelogin.support.OneKeyLoginRequest
import phonelogin.support.Logger
import phonelogin.support.NoteLoginLauncher
import phonelogin.support.OneKeyLoginResultHandler
import phonelogin.support.ResultCollector

/**
 * 登录结果监听器
 */
open class LoginTokenListener(val activity: Any) : TokenResultListener {

    /**
     * Both callbacks are final, so subclasses of this open class cannot change the flow. The
     * loading indicator is hidden before parsing, so it is dismissed even when parsing throws.
     */
    final override fun onTokenFailed(jsonString: String) {
        Logger.error("PhoneLoginHelper", "onTokenFailed：$jsonString")
        PhoneLoginManager.authHelper?.hideLoginLoading()

        try {
            val tokenRet: TokenRet? = TokenRet.fromJson(jsonString)

            // A null parse result gives a null code, which differs from "700000", so it takes the
            // error path with code "-2" and an empty message.
            if ("700000" != tokenRet?.code) {
                // 上报错误
                if (PhoneLoginManager.initialized) {
                    PhoneLoginHelper.mPlCallback?.reportError(
                        "one_key_login",
                        tokenRet?.code ?: "-2",
                        tokenRet?.code ?: "-2",
                        tokenRet?.msg ?: ""
                    )
                } else {
                    PhoneLoginHelper.mPlCallback?.reportLoginFailure(
                        tokenRet?.code ?: "-2",
                        tokenRet?.msg ?: ""
                    )
                }
                // 打开短信验证码登录页
                NoteLoginLauncher.openNoteLogin(activity as Activity, "one_login_open")

            } else {
                PhoneLoginHelper.mPlCallback?.reportCancel("one_key_login")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.error(
                "PhoneLoginHelper",
                "onTokenFailed catch Exception：${e.message}"
            )
            NoteLoginLauncher.openNoteLogin(activity as Activity, "one_login_open")
        }
        // 重置状态
        PhoneLoginManager.initialized = false
        PhoneLoginManager.authHelper?.quitLoginPage()
        PhoneLoginManager.authHelper?.setAuthListener(null)
    }

    final override fun onTokenSuccess(jsonString: String) {
        try {
            val tokenRet = TokenRet.fromJson(jsonString)
            Logger.debug(
                "PhoneLoginHelper",
                "tokenRet ${tokenRet.msg} ${tokenRet.code}"
            )

            if ("600001" == tokenRet?.code) {
                // 授权页面打开成功
                PhoneLoginHelper.mPlCallback?.reportAuthPageOpened()
                Logger.info("唤起授权页成功：$jsonString")
                PhoneLoginManager.initialized = true
            }

            if ("600000" == tokenRet?.code) {
                Logger.info("获取token成功")

                // The token is kept in PhoneLoginManager as well as placed in the request body.
                PhoneLoginManager.cachedToken = tokenRet.token
                val body = OneKeyLoginRequestBean().apply {
                    accessToken = PhoneLoginManager.cachedToken
                }

                PhoneLoginHelper.mRetrofit?.create(LoginApi::class.java)
                    ?.let { oneKeyLoginApi ->
                        val loginActivity = activity as Activity
                        // MainScope runs on Dispatchers.Main, where the request is made (Retrofit does not
                        // block it) and onSuccess runs.
                        val scope = MainScope()
                        // 组装一键登录请求及其成功、失败回调
                        val collector = CallbackHolder()
                        collector.request = OneKeyLoginRequest(oneKeyLoginApi, body)
                        collector.resultHandler = OneKeyLoginResultHandler(loginActivity)
                        collector.onError = ErrorCallback(2, loginActivity)
                        scope.launch(CoroutineErrorHandler(collector)) {
                            ResultCollector(Dispatchers.Main, collector).collect()
                        }
                    }

                Logger.debug(
                    "PhoneLoginHelper",
                    "token received"
                )
                // If mRetrofit is null no request is sent, but the listener is still cleared here.
                PhoneLoginManager.authHelper?.setAuthListener(null)
            }
        } catch (e: Exception) {
            Logger.error(
                "PhoneLoginHelper",
                "onTokenSuccess catch Exception ${e.message}"
            )
            e.printStackTrace()

            // Unlike onTokenFailed, this path leaves initialized and the listener as they were.
            NoteLoginLauncher.openNoteLogin(activity as Activity, "one_login_open")
        }
    }
}
