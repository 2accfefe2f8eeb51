package com.callaren.phonelogin

import android.app.Activity
import android.app.Application
import com.brarevo.zallevan.App
import login.PhoneLoginCallback
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The phone login's shared state: the host's callback, server access, page styles and which
 * other login entries the SMS page shows.
 */
object PhoneLoginHelper {
    /** The app's own Application, so the login pages need no separate init. */
    val application: Application
        get() = App.application

    var isLogPrint = false

    var mPlCallback: PhoneLoginCallback? = null

    val params = LoginParams()

    val mProtocolParams = ProtocolParams()

    /** The login server; a run or a test points it elsewhere by replacing it. */
    var mRetrofit: Retrofit? = Retrofit.Builder()
        .baseUrl("https://login.example/")
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    /** Style resources of the phone page, the verify page and the privacy dialog; 0 keeps the layouts' own look. */
    var mPhoneStyleRes = 0
    var mVerifyStyleRes = 0
    var mConfirmDialogStyleRes = 0

    /** Read by the pages before their loading dialog; nothing sets it. */
    var mLoadDialogCallback: Any? = null

    /** The second value shows the entry on the SMS page. */
    var mHuaweiBtnPair = false to false
    var mAliBtnPair = false to false
    var mWeiXinBtnPair = false to false
    var mHonorBtnPair = false to false

    /** Huawei login on the SMS page asks for privacy consent first. */
    var mShowPrivateDialogForHuawei = false

    private var smsPrivacyState = false

    fun setLoginCallBack(callback: PhoneLoginCallback) {
        mPlCallback = callback
    }

    /** There is no one-key auth page yet: the host hears the request and goes on as for one. */
    fun startOneKeyLogin(activity: Activity) {
        mPlCallback?.onOneKeyLogin()
    }

    fun closeLoginPage() {}

    fun setSmsPrivacyState(agreed: Boolean) {
        smsPrivacyState = agreed
    }

    class LoginParams {
        var appId = ""
        var appKey = ""
    }

    class ProtocolParams {
        var privacyPolicyUrl = "https://pages.example/app/privacy_policy.html"
        var userAgreementUrl = "https://pages.example/app/user_agreement.html"
    }
}
