/*
 * Reacts to login page events. Each success or failure is reported through SkuHelper.payCallback
 * and a toast is shown, and a success also runs the given callback. Phone and one-key logins call
 * it with false. A Huawei login closes the login page and starts the pay SDK's Huawei login, and
 * the nested listener then calls it with true. onTypeChanged records the chosen login type so that
 * a later SMS success can report it as its source.
 */
package belnotor

import android.widget.Toast
import com.callaren.phonelogin.PhoneLoginHelper
import com.brarevo.zallevan.R
import com.brarevo.zallevan.team.pay.BelnoTorActivity
import com.tools.pay.LoginListener
import com.tools.pay.PaySdk
import com.tools.pay.entity.User
import app.device.DeviceIdProvider
import app.pay.SkuHelper

class LoginCallback(
    val activity: BelnoTorActivity,
    val callback: (Boolean) -> Unit
) : DeviceIdProvider() {

    /**
     * Holds the last type passed to onTypeChanged and stays empty until then, so an SMS success
     * before any change reports "_sms_login".
     */
    var loginSource = ""

    override fun onTypeEvent(type: String) = Unit

    override fun onLoginSuccess(type: String) {
        PaySdk.onLoginSuccess()

        // For example, loginSource "dire_open" and type "sms_login" give "dire_open_sms_login";
        // any other type is reported unchanged.
        val source = if (type == "sms_login") "${loginSource}_$type" else type
        SkuHelper.payCallback?.invoke("login_ss", "source", source, 0)

        Toast.makeText(
            activity,
            R.string.app_log_suc,
            Toast.LENGTH_SHORT
        ).show()
        callback.invoke(false)
    }

    override fun onLoginFail(type: String, code: String, reason: String, msg: String) {
        SkuHelper.payCallback?.invoke("fail", "reason", "${code}_$reason", 0)
        if (type == "one_key_login") {
            Toast.makeText(
                activity,
                R.string.app_log_err,
                Toast.LENGTH_SHORT
            ).show()
        } else {
            // The code and reason are joined with an underscore to pick the message, and pairs not
            // listed get the generic login error.
            Toast.makeText(
                activity,
                when ("${code}_$reason") {
                    "300_H3017" -> R.string.top_log_pro_curr_net_err
                    "401_H4002" -> R.string.app_log_user_cancel_auth
                    "-1_net_err" -> R.string.app_log_net_err
                    else -> R.string.app_log_uapp
                },
                Toast.LENGTH_SHORT,
            ).show()
        }
    }

    override fun onOneKeyLogin() {
        SkuHelper.payCallback?.invoke("one_click_login", "one_ck", "one_ck", 0)
    }

    override fun onHuaweiLoginClick(type: String) {
        PhoneLoginHelper.closeLoginPage()
        PaySdk.loginHuawei(
            this.activity,
            HuaweiLoginListener(this.activity, this.callback),
        )
    }

    override fun onTypeChanged(type: String) {
        loginSource = type
        if (type == "dire_open") {
            SkuHelper.payCallback?.invoke("code_login", "code", "code", 0)
        }
    }

    private class HuaweiLoginListener(
        private val activity: BelnoTorActivity,
        private val callback: (Boolean) -> Unit,
    ) : LoginListener {
        override fun onError(code: Int, messageInfo: String, message: String) {
            SkuHelper.payCallback?.invoke("hw_login_fail", "reason", "${code}_$messageInfo", 0)
            // This pairs with showLoading in onStart, so the loading view clears on error just as
            // it does on success.
            activity.hideLoading()
            if (message == "H3017") {
                Toast.makeText(
                    activity,
                    R.string.top_log_pro_curr_net_err,
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                Toast.makeText(
                    activity,
                    R.string.app_log_uapp,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        override fun onStart() {
            activity.showLoading()
        }

        override fun onSuccess(user: User?) {
            // A null user still reports success, hides loading and runs the callback; only the
            // SDK's login-success call is skipped.
            if (user != null) {
                PaySdk.onLoginSuccess()
            }
            SkuHelper.payCallback?.invoke("hw_login_ss", "success", "success", 0)
            activity.hideLoading()
            callback.invoke(true)
        }
    }
}
