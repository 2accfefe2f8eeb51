package com.callaren.phonelogin

import android.app.Activity
import android.app.Application
import com.brarevo.zallevan.App
import com.callaren.phonelogin.data.PlPageListener
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import login.LoginTokenListener
import login.PhoneLoginCallback
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import phonelogin.PhoneLoginManager
import phonelogin.support.ActivityTopTracker
import phonelogin.support.AuthUiEventListener
import phonelogin.support.CallbackRegistry
import phonelogin.support.LoginConfig
import phonelogin.support.LoginViewDelegate
import phonelogin.support.PhoneTokenListener
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.ref.WeakReference

/**
 * The phone login's shared state and entry: the host's callback, server access, page styles and
 * which other login entries the pages show; the one-key auth page and its close.
 */
object PhoneLoginHelper {
    /** The app's own Application, so the login pages need no separate init. */
    val application: Application
        get() = App.application

    var isLogPrint = false

    var mPlCallback: PhoneLoginCallback? = null

    val params = LoginParams()

    val mProtocolParams = ProtocolParams()

    /** The activity last resumed, set by ActivityTopTracker. */
    @get:JvmName("getTopActivityRef")
    var topActivity: WeakReference<Activity>? = null

    fun getTopActivity(): Activity? = topActivity?.get()

    private var trackedApp: Application? = null

    private var retrofitUrl: String? = null

    /** The login server at the setting app.login.url, read when a request is made. */
    var mRetrofit: Retrofit? = null
        get() {
            val url = System.getProperty("app.login.url") ?: "https://login.example/"
            if (field == null || retrofitUrl != url) {
                val logging = HttpLoggingInterceptor().setLevel(
                    if (isLogPrint) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
                )
                field = Retrofit.Builder()
                    .baseUrl(url)
                    .client(OkHttpClient.Builder().addInterceptor(logging).build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                retrofitUrl = url
            }
            return field
        }

    /** Style resources of the phone page, the verify page and the privacy dialog; 0 keeps the layouts' own look. */
    var mPhoneStyleRes = 0
    var mVerifyStyleRes = 0
    var mConfirmDialogStyleRes = 0

    /** A host's own loading UI for the pages; without one they show LoadingDialog. */
    var mLoadDialogCallback: LoadDialogCallback? = null

    /** The first value shows the entry on the one-key page, the second on the SMS page. */
    var mHuaweiBtnPair = false to false
    var mAliBtnPair = false to false
    var mWeiXinBtnPair = false to false
    var mHonorBtnPair = false to false

    /** Huawei login asks for privacy consent first. */
    var mShowPrivateDialogForHuawei = false

    /** The SMS page without its own code login (PlNoSmsFrag); the one-key page then hides its SMS entry. */
    var mNoSmsLogin = false

    private var smsPrivacyState = false

    private var oneKeyPrivacyState = false

    fun setLoginCallBack(callback: PhoneLoginCallback) {
        mPlCallback = callback
    }

    /** Which third-party logins the pages offer: Huawei, Alipay and WeChat. */
    fun setBottomBtnShow(huawei: Pair<Boolean, Boolean>, ali: Pair<Boolean, Boolean>, weiXin: Pair<Boolean, Boolean>) {
        mHuaweiBtnPair = huawei
        mAliBtnPair = ali
        mWeiXinBtnPair = weiXin
    }

    /**
     * Opens the number-auth page over activity; its result goes to LoginTokenListener, which logs
     * in with the token or falls back to the SMS page.
     */
    fun startOneKeyLogin(activity: Activity) {
        if (trackedApp !== application) {
            application.registerActivityLifecycleCallbacks(ActivityTopTracker())
            trackedApp = application
            PhoneNumberAuthHelper.getInstance(application, PhoneTokenListener()).checkEnvAvailable()
        }
        topActivity = WeakReference(activity)
        val authHelper = PhoneNumberAuthHelper.getInstance(activity, LoginTokenListener(activity))
        PhoneLoginManager.authHelper = authHelper
        val config = LoginConfig(
            authHelper, activity, mHonorBtnPair.first, mHuaweiBtnPair.first, mAliBtnPair.first,
            mWeiXinBtnPair.first, mShowPrivateDialogForHuawei
        )
        authHelper.setUIClickListener(AuthUiEventListener(config))
        authHelper.setCustomView(R.layout.pl_one_key_login_layout, LoginViewDelegate(config))
        authHelper.getLoginToken(activity)
    }

    /** Closes the one-key auth page and every open SMS page. */
    fun closeLoginPage() {
        PhoneLoginManager.authHelper?.quitLoginPage()
        CallbackRegistry.callbacks.toList().forEach { (it as PlPageListener).closePage() }
    }

    fun setSmsPrivacyState(agreed: Boolean) {
        smsPrivacyState = agreed
    }

    fun getOneKeyPrivacyState(): Boolean = oneKeyPrivacyState

    fun setOneKeyPrivacyState(agreed: Boolean) {
        oneKeyPrivacyState = agreed
    }

    interface LoadDialogCallback {
        fun showLoading(activity: Activity)

        fun hideLoading()
    }

    class LoginParams {
        var appId = ""
        var appKey = ""
        var appSecret = ""
    }

    class ProtocolParams {
        var privacyPolicyUrl = "https://pages.example/app/privacy_policy.html"
        var userAgreementUrl = "https://pages.example/app/user_agreement.html"
    }
}
