package base

import android.app.Dialog
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the subscription screens, with a wait dialog for sign-in and payment.
 */
open class SubBaseActivity : AppCompatActivity() {
    private var waitDialog: Dialog? = null

    fun showWaitDialog() {
        val dialog = waitDialog ?: Dialog(this).apply {
            setContentView(ProgressBar(context))
            setCancelable(false)
        }.also { waitDialog = it }
        if (!isFinishing) dialog.show()
    }

    fun hideWaitDialog() {
        waitDialog?.dismiss()
    }
}
