package phonelogin.listener

import android.view.View
import phonelogin.support.PrivacyDialog

/**
 * One click listener for several dialogs; index picks the action. 3: the privacy dialog's confirm
 * dismisses it, then runs its confirm callback.
 */
class DialogDismissClickListener(private val dialog: Any, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            3 -> {
                val privacyDialog = dialog as PrivacyDialog
                privacyDialog.dismiss()
                privacyDialog.confirmCallback()
            }
        }
    }
}
