/*
 * One click listener shared by several screens; its behaviour depends on the type code given at
 * construction, and target is cast to the screen that type expects.
 */
package app.home.callback

import android.content.ClipboardManager
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import com.brarevo.zallevan.R
import com.brarevo.zallevan.picker.MediaPickerActivity
import com.brarevo.zallevan.team.invite.InviteActivity
import com.brarevo.zallevan.team.pay.BelnoTorActivity
import analytics.EventTracker

class MultiActionClickListener(private val target: KeyEvent.Callback, private val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // A type that does not match the target's class fails with ClassCastException at click
        // time.
        when (type) {
            0 -> {
                (target as View).visibility = View.GONE
            }
            1 -> {
                val activity = target as MediaPickerActivity
                if (!activity.folderPopup.isShowing) {
                    val count = activity.folderAdapter.count
                    // Show at most five rows
                    val visibleRows = if (count >= 5) 5 else count
                    // The popup height is rows times item height: with itemHeight 100, 8 folders
                    // give 500 and 3 folders give 300.
                    activity.folderPopup.height = visibleRows * activity.itemHeight
                    activity.folderPopup.show()
                }
            }
            2 -> {
                val activity = target as InviteActivity
                EventTracker.track(2, "click", "btn", "ck_copy_team_code_on_page")
                // Copies the team code text to the clipboard after logging the click.
                val manager = activity.getSystemService("clipboard") as ClipboardManager
                manager.text = activity.binding.tvTeamCode.text
                Toast.makeText(activity, R.string.copy_success, Toast.LENGTH_SHORT).show()
            }
            else -> (target as BelnoTorActivity).finish()
        }
    }
}
