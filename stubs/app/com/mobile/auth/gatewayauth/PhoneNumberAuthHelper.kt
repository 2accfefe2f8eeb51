// Stand-in for Ali number auth (com.mobile.auth.gatewayauth): this machine has no carrier gateway.
// getLoginToken shows a plain auth page (AuthPageActivity) with the app's own view, a log-in and a
// cancel control: shown reports 600001, log in hands the listener a new one-time token (600000),
// cancel reports 700000. The environment check always finds a usable network (600024).
package com.mobile.auth.gatewayauth

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate
import org.json.JSONObject
import java.util.UUID

class PhoneNumberAuthHelper private constructor() {
    private var listener: TokenResultListener? = null
    private var uiClickListener: AuthUIControlClickListener? = null
    internal var customLayout = 0
    internal var delegate: AbstractPnsViewDelegate? = null
    private var page: Activity? = null

    fun setAuthListener(listener: TokenResultListener?) {
        this.listener = listener
    }

    fun setUIClickListener(listener: AuthUIControlClickListener) {
        uiClickListener = listener
    }

    /** The app's view shown on the auth page, bound by delegate. */
    fun setCustomView(layout: Int, delegate: AbstractPnsViewDelegate) {
        customLayout = layout
        this.delegate = delegate
    }

    fun checkEnvAvailable() {
        listener?.onTokenSuccess(result("600024", "终端支持认证"))
    }

    fun getLoginToken(context: Context) {
        context.startActivity(Intent(context, AuthPageActivity::class.java))
    }

    fun hideLoginLoading() {}

    fun quitLoginPage() {
        page?.finish()
        page = null
    }

    internal fun shown(page: Activity) {
        this.page = page
        listener?.onTokenSuccess(result("600001", "唤起授权页成功"))
    }

    internal fun logIn() {
        listener?.onTokenSuccess(result("600000", "获取token成功").put("token", "gw_" + UUID.randomUUID().toString().replace("-", "")).toString())
    }

    internal fun cancel(page: Activity) {
        uiClickListener?.onClick("700000", page, "")
        listener?.onTokenFailed(result("700000", "用户取消登录"))
    }

    private fun result(code: String, msg: String) = JSONObject().put("code", code).put("msg", msg)

    private fun TokenResultListener.onTokenSuccess(json: JSONObject) = onTokenSuccess(json.toString())

    private fun TokenResultListener.onTokenFailed(json: JSONObject) = onTokenFailed(json.toString())

    companion object {
        internal val instance = PhoneNumberAuthHelper()

        @JvmStatic
        fun getInstance(context: Context, listener: TokenResultListener?): PhoneNumberAuthHelper =
            instance.also { it.listener = listener }
    }
}
