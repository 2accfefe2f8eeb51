/*
 * Puts a fragment's retry text view into its waiting state: the view is disabled and shows the
 * fragment's retryTextRes, or a default format, filled with retryTimeSeconds.
 * CountdownFinishAction reverses both changes.
 */
package phonelogin.support

import androidx.appcompat.widget.AppCompatTextView
import com.callaren.phonelogin.R
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag
import kotlinx.coroutines.CoroutineScope

class ResetCountdownAction(
    private val textView: AppCompatTextView,
    private val fragment: PlVerifyInputFrag
) : Function1<CoroutineScope, Unit> {
    override fun invoke(scope: CoroutineScope) {
        textView.isEnabled = false
        // For example, a retryTimeSeconds of 60 is passed as the string "60" for the format
        // argument, so the view shows only this starting value.
        textView.text = fragment.getString(
            fragment.retryTextRes ?: R.string.str_pl_count_time_reset,
            fragment.retryTimeSeconds.toString()
        )
    }
}
