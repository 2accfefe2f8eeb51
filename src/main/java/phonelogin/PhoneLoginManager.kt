/*
 * Keeps process-wide state for one-key phone login and decides when to start pre-fetching the
 * phone number in the background. accelerateOneKeyLogin reads isLogined, mHasPreGotNum and the
 * saved mTokenJson. It returns early if the user is logged in and isForce is false, if a pre-fetch
 * is running or done, or if mTokenJson is empty. Otherwise, when the parsed token code equals
 * "600024", it marks the state as pre-getting and launches PreGetNumberTask on the IO dispatcher,
 * and any exception from parsing or launching is printed and swallowed.
 */
package phonelogin

import android.text.TextUtils

import loginsdk.AuthHandler
import phonelogin.support.PhoneTokenListener
import loginsdk.PreGetNumberTask
import loginsdk.UiConfig
import phonelogin.support.Logger

import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.model.TokenRet

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.Dispatchers

import kotlinx.coroutines.launch

import util.DisplayUtils

import state.LoginState

object PhoneLoginManager {
    /**
     * Built once, when the object is first accessed, so PhoneLoginHelper.application must already
     * be set by then.
     */
    val uiConfig = UiConfig(
            DisplayUtils.getString(R.string.str_pl_str_protocol),
            DisplayUtils.getString(R.string.str_pl_privacy_policy),
            DisplayUtils.getString(R.string.str_pl_phone_one_key_login),
            DisplayUtils.getString(R.string.str_pl_code_login_title),
            PhoneLoginHelper.application.resources.getDrawable(R.drawable.ic_pl_sms_login),
            DisplayUtils.getString(R.string.str_pl_verify_dialog_title),
            DisplayUtils.getString(R.string.str_pl_one_key_login_agree),
            PhoneLoginHelper.application.resources.getDrawable(R.drawable.pl_shape_second_dialog_cancel_bg),
            DisplayUtils.getString(R.string.str_pl_one_key_login_cancel)
    )
    var authHandler: AuthHandler? = null
    var pendingListener: PhoneTokenListener? = null
    var authHelper: PhoneNumberAuthHelper? = null
    var cachedToken: String? = null
    var loginState = LoginState(-1)
    var initialized = false
    /**
     * Not logged in at the start, so the first environment check may pre-fetch the number.
     */
    var isLogined = false
    val mStatePreGetting = 1
    val mStatePreGot = 2
    /**
     * Value 0 means no pre-fetch has started; this method only sets mStatePreGetting, and any
     * value other than 1 or 2 lets a new pre-fetch begin.
     */
    var mHasPreGotNum = 0
    var mTokenJson = ""

    fun accelerateOneKeyLogin(isForce: Boolean) {
        try {
            if (isLogined && !isForce) {
                Logger.debug("PhoneLoginHelper", "accelerateOneKeyLogin isLogined")
                return
            }
            if (mHasPreGotNum == mStatePreGetting || mHasPreGotNum == mStatePreGot) {
                Logger.debug("PhoneLoginHelper", "accelerateOneKeyLogin mHasPreGotNum = $mHasPreGotNum")
                return
            }
            if (TextUtils.isEmpty(mTokenJson)) {
                Logger.debug("PhoneLoginHelper", "accelerateOneKeyLogin mTokenJson = null")
                return
            }
            val ret: TokenRet = TokenRet.fromJson(mTokenJson)
            if ("600024" == ret.code) {
                mHasPreGotNum = mStatePreGetting
                MainScope().launch(Dispatchers.IO, block = PreGetNumberTask())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
