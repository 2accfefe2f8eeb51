/*
 * Shared click listener selected by kind: 0 treats the dialog as ConfirmDialog, running onConfirm
 * and dismissing; any other value treats it as AiDialog, logging a cancel event and dismissing.
 */
package app.launch

import android.app.Dialog
import android.view.View
import dialog.AiDialog
import analytics.EventTracker

class DialogClickListener(
    private val dialog: Dialog,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
            val typedDialog = dialog as ConfirmDialog
            typedDialog.onConfirm?.invoke()
            typedDialog.dismiss()
        }
            else -> {
            val typedDialog = dialog as AiDialog
            EventTracker.btn(2, "click", "btn", "revocation_cancel")
            typedDialog.dismiss()
        }
        }
    }
}
