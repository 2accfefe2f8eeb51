/*
 * Hides or shows the clear button's container as the phone field's text changes.
 */
package phonelogin.support

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag

/**
 * Shows the clear button only while the phone field holds text.
 */
class PhoneTextWatcher(
    fragment: PlPhoneInputFrag,
    private val binding: PhoneInputBinding
) : TextWatcher {
    /**
     * Null or empty text gives GONE, so the container takes no space. The cast needs the parent to
     * be a View.
     */
    override fun afterTextChanged(editable: Editable?) {
        (binding.ivClearInput.parent as View).visibility = if (editable.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Only the final text matters here, so this and the next callback do nothing.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
