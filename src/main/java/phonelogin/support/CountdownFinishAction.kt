/*
 * Undoes ResetCountdownAction on a fragment's retry text view: it re-enables the view and shows
 * the fragment's retryEndTextRes, or a default string when that is null.
 */
package phonelogin.support

import androidx.appcompat.widget.AppCompatTextView
import com.callaren.phonelogin.R
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag

class CountdownFinishAction(
    private val textView: AppCompatTextView,
    private val fragment: PlVerifyInputFrag
) : () -> Unit {
    override fun invoke() {
        textView.isEnabled = true
        textView.text =
            fragment.getString(fragment.retryEndTextRes ?: R.string.str_pl_et_phone_code_text)
    }
}
