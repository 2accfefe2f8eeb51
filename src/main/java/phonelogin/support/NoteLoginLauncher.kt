/*
 * Starts PlNoteLoginActivity from the given activity, passing the open type and is_show_ali_login
 * set to false; a null activity does nothing.
 */
package phonelogin.support

import android.app.Activity
import android.content.Intent
import com.callaren.phonelogin.page.PlNoteLoginActivity

internal object NoteLoginLauncher {
    fun openNoteLogin(activity: Activity?, openType: String = "dire_open") {
        if (activity != null) {
            val intent = Intent(activity, PlNoteLoginActivity::class.java)
            intent.putExtra("is_show_ali_login", false)
            intent.putExtra("open_type", openType)
            activity.startActivity(intent)
        }
    }
}
