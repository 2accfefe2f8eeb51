/*
 * Handles the pay SDK's login callbacks for the login activity. Start is only logged. An error
 * shows one of two toasts. On success the user goes to UserManager with a UserInfoCallback built
 * on the same activity.
 */
package app.ui.click

import android.widget.Toast
import com.base.subscribe.R
import com.base.subscribe.UserManager
import com.base.subscribe.module.login.ALiLoginActivity
import com.tools.pay.LoginListener
import com.tools.pay.entity.User
import phonelogin.support.Logger
import core.UserInfoCallback

class AliLoginListener(val activity: ALiLoginActivity) : LoginListener {

    override fun onStart() {
        Logger.debug("ALiLoginActivity", "login pay sdk onStart")
    }

    override fun onError(code: Int, messageInfo: String, message: String) {
        Logger.debug("ALiLoginActivity", "login failed code = $code, messageInfo = $messageInfo, message = $message")
        when {
            // Only code 300 together with messageInfo "H3017" shows the bind-failure text. Any
            // other pair, including code 300 with a different messageInfo, shows the generic
            // login-failure text.
            code == 300 && messageInfo == "H3017" -> Toast.makeText(activity, R.string.str_bind_fail, Toast.LENGTH_SHORT).show()
            else -> Toast.makeText(activity, R.string.str_login_fail, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onSuccess(user: User) {
        Logger.debug("ALiLoginActivity", "login success")
        UserManager.updateUserInfo(user, UserInfoCallback(activity))
    }

}
