package startup

import android.view.View
import com.brarevo.zallevan.LauncherActivity
import dialog.AiDialog
import store.LocationStore

/**
 * Agree on the privacy dialog: stores the consent, closes the dialog and starts the launch flow.
 */
class LaunchAgreeListener(private val activity: LauncherActivity, private val dialog: AiDialog) :
    View.OnClickListener {
    override fun onClick(v: View) {
        LocationStore.getInstance(activity)?.setReady(true)
        dialog.dismiss()
        activity.startLaunchFlow()
    }
}
