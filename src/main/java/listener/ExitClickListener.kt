package listener

import android.app.Activity
import android.view.View

/**
 * Type 1: the privacy dialog's exit, which leaves without storing consent.
 */
class ExitClickListener(private val type: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            1 -> (target as Activity).finish()
        }
    }
}
