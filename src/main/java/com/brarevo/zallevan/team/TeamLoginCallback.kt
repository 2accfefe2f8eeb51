/*
 * Handles login outcomes from the phone-login and pay SDKs for TeamIntroActivity. Each outcome is
 * reported through SkuHelper.payCallback, when it is set, and the user sees a toast. A successful
 * SDK login calls the given callback with false. A Huawei login click closes the login page and
 * hands off to HuaweiLoginListener, which calls the same callback with true. lastSource is written
 * by onTypeChanged and read by onLoginSuccess, so an sms_login event carries the most recent type
 * seen.
 */
package com.brarevo.zallevan.team

import android.widget.Toast
import app.pay.SkuHelper
import com.callaren.phonelogin.PhoneLoginHelper
import com.brarevo.zallevan.R
import com.tools.pay.LoginListener
import com.tools.pay.PaySdk
import com.tools.pay.entity.User
import app.device.DeviceIdProvider

/**
 * 登陆回调
 */
class TeamLoginCallback(
    private val activity: TeamIntroActivity,
    private val callback : (Boolean) -> Unit
) :
    DeviceIdProvider() {
    /**
     * Last value from onTypeChanged, used to prefix sms_login events. For example, "dire_open"
     * gives "dire_open_sms_login". Before any change it yields "_sms_login".
     */
    private var lastSource = ""

    override fun onTypeEvent(type: String) {}

    override fun onLoginSuccess(type: String) {
        PaySdk.onLoginSuccess()
        // Only sms_login is prefixed with lastSource. Other types, such as "one_key_login", are
        // sent unchanged.
        SkuHelper.payCallback?.invoke("login_ss", "source",
            if (type == "sms_login") "${lastSource}_${type}" else type,
            0)
        Toast.makeText(activity, R.string.pay_login_success, Toast.LENGTH_SHORT).show()
        callback(false)
    }

    override fun onLoginFail(type: String, code: String, reason: String, msg: String) {
        SkuHelper.payCallback?.invoke("fail", "reason", "${code}_${reason}", 0)
        // A one_key_login failure always shows the generic error. Other types pick a message by
        // "code_reason". For example, code "401" with reason "H4002" gives the user-cancel text.
        // Any unmatched pair falls back to the generic error.
        if (type == "one_key_login") {
            Toast.makeText(activity, R.string.pay_login_error, Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(
                activity, when ("${code}_${reason}") {
                    "300_H3017" -> {
                        R.string.pay_login_net_error
                    }
                    "401_H4002" -> {
                        R.string.pay_login_user_cancel
                    }
                    "-1_net_err" -> {
                        R.string.pay_login_net_error
                    }
                    else -> {
                        R.string.pay_login_error
                    }
                }, Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onOneKeyLogin() {
        SkuHelper.payCallback?.invoke("one_click_login", "one_ck", "one_ck", 0)
    }

    override fun onHuaweiLoginClick(type: String) {
        PhoneLoginHelper.closeLoginPage()
        // The listener gets the same callback, so a Huawei success reaches TeamIntroActivity with
        // true.
        PaySdk.loginHuawei(activity, HuaweiLoginListener(activity, callback))
    }


    override fun onTypeChanged(type: String) {
        lastSource = type
        if (type == "dire_open") {
            SkuHelper.payCallback?.invoke("code_login", "code", "code", 0)
        }
    }

    class HuaweiLoginListener(
        private val activity: TeamIntroActivity,
        private val callback : (Boolean) -> Unit
    ) :
        LoginListener {
        override fun onError(errorCode: Int, errorReason: String, returnCode: String) {
            SkuHelper.payCallback?.invoke("hw_login_fail", "reason", "${errorCode}_${errorReason}",
                0)
            activity.hideLoading()
            // Only returnCode "H3017" shows the network-error text. Every other code shows the
            // generic error.
            if (returnCode == "H3017") {
                Toast.makeText(activity, R.string.pay_login_net_error, Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(activity, R.string.pay_login_error, Toast.LENGTH_SHORT).show()
            }
        }

        override fun onStart() {
            activity.showLoading()
        }

        /**
         * PaySdk is told of the login only when user is non-null. The event, hideLoading and
         * callback(true) run even for a null user.
         */
        override fun onSuccess(user: User?) {
            user?.let {
                PaySdk.onLoginSuccess()
            }
            SkuHelper.payCallback?.invoke("hw_login_ss", "success", "success", 0)
            activity.hideLoading()
            callback(true)
        }
    }
}
