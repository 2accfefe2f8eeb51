package dialog

import android.content.Context
import android.widget.ProgressBar

/**
 * A spinner that only the work behind it dismisses.
 */
class WaitDialog(context: Context) : AiDialog(context) {
    init {
        container?.addView(ProgressBar(context))
        setCancelable(false)
    }
}
