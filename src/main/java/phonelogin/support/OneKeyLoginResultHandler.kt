/*
 * Handles the one-key login response. A message code of 200 reports success to the registered
 * callback and closes the auth page. Any other outcome reports a failure, opens the note login via
 * NoteLoginLauncher and then closes the auth page.
 */
package phonelogin.support

import android.app.Activity
import com.callaren.phonelogin.PhoneLoginHelper
import phonelogin.PhoneLoginManager
import com.callaren.phonelogin.data.OneKeyLoginResultBean

class OneKeyLoginResultHandler(private val activity: Activity) : (Any) -> Unit {

    override fun invoke(it: Any) {
        val loginOneKeyBean = it as OneKeyLoginResultBean?
        Logger.info("成功 = $it} ")
        if (loginOneKeyBean?.message?.code == 200) {
            Logger.debug("PhoneLoginHelper", "onTokenSuccess onSuccess and refresh")
            PhoneLoginHelper.mPlCallback?.onLoginSuccess("one_key_login")
            PhoneLoginManager.authHelper?.quitLoginPage()
        } else {
            val errCode = loginOneKeyBean?.message?.code
            // A null code, whether the bean or its message is missing, is reported as the generic
            // net_err failure with code -1 and no server text.
            if (errCode != null) {
                Logger.debug("PhoneLoginHelper", "onTokenSuccess onSuccess fail ${loginOneKeyBean?.message}")
                PhoneLoginHelper.mPlCallback?.onLoginFailed("one_key_login", loginOneKeyBean?.message?.code.toString(), loginOneKeyBean?.message?.messageInfo.toString(), "")
            } else {
                Logger.debug("PhoneLoginHelper", "onTokenSuccess onSuccess fail NET_ERR_CODE")
                PhoneLoginHelper.mPlCallback?.onLoginFailed("one_key_login", "-1", "net_err", "-1")
            }
            // The note login is opened before the auth page is closed, so the user always gets a
            // fallback login screen after a failure.
            NoteLoginLauncher.openNoteLogin(activity, "one_login_open")
            PhoneLoginManager.authHelper?.quitLoginPage()
        }
    }
}
