package base

import androidx.appcompat.app.AppCompatActivity
import dialog.WaitDialog

/**
 * Base of the subscription screens, with a wait dialog for sign-in and payment.
 */
open class SubBaseActivity : AppCompatActivity() {
    private var waitDialog: WaitDialog? = null

    fun showWaitDialog() {
        waitDialog = waitDialog ?: WaitDialog(this)
        waitDialog?.show()
    }

    fun hideWaitDialog() {
        waitDialog?.dismiss()
    }
}
