package util

import android.app.Activity
import com.callaren.phonelogin.PhoneLoginHelper
import phonelogin.PhoneLoginManager
import phonelogin.support.Logger
import phonelogin.support.NoteLoginLauncher

/**
 * A failed login request. Type 2, the one-key login: no answer counts as a network error, and the
 * SMS page takes over from the auth page.
 */
class ErrorCallback(private val type: Int, private val activity: Activity) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger.error("PhoneLoginHelper", "login request $type failed: ${error.message}")
        if (type == 2) {
            PhoneLoginHelper.mPlCallback?.onLoginFailed("one_key_login", "-1", "net_err", "-1")
            NoteLoginLauncher.openNoteLogin(activity, "one_login_open")
            PhoneLoginManager.authHelper?.quitLoginPage()
        }
    }
}
