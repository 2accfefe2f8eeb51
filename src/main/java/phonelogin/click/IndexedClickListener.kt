package phonelogin.click

import android.view.View
import phonelogin.support.PrivacyDialog

/**
 * One click listener for several views; index picks the action. 6: the privacy dialog's cancel
 * dismisses it.
 */
class IndexedClickListener(private val index: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            6 -> (target as PrivacyDialog).dismiss()
        }
    }
}
