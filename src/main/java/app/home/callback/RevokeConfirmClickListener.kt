/*
 * Confirms an undo: drops the last shot, steps the box stack back one, updates undo availability
 * and closes the dialog.
 */
package app.home.callback

import android.view.View
import com.zallevan.home.HomeActivity
import dialog.AiDialog
import shot.ShotState
import analytics.EventTracker

class RevokeConfirmClickListener(
    private val activity: HomeActivity,
    private val dialog: AiDialog,
) : View.OnClickListener {
    override fun onClick(v: View) {
        EventTracker.track(2, "click", "btn", "revocation_sure")
        ShotState.shots.removeLastOrNull()
        with(activity.binding.boxStack) {
            // At index 0 the stack stays put; otherwise index is decremented before select.
            if (index > 0) select(--index, false)
        }
        activity.updateUndoState(ShotState.shots.isNotEmpty())
        dialog.dismiss()
    }
}
