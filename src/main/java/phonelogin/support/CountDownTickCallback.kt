/*
 * Formats the countdown text on each tick. It uses the fragment's retryTextRes when set, else the
 * default reset string, and passes the seconds as the only format argument.
 */
package phonelogin.support

import androidx.appcompat.widget.AppCompatTextView
import com.callaren.phonelogin.R
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag

/**
 * Shows each second left of the retry countdown.
 */
class CountDownTickCallback(
    private val textView: AppCompatTextView,
    private val fragment: PlVerifyInputFrag
) : (Int) -> Unit {
    override fun invoke(seconds: Int) {
        textView.text = fragment.getString(
            fragment.retryTextRes ?: R.string.str_pl_count_time_reset,
            seconds.toString()
        )
    }
}
