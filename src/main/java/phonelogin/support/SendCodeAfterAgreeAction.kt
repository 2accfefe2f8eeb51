/*
 * Marks the SMS privacy agreement as accepted in the checkbox view, the fragment and
 * PhoneLoginHelper, and only then sends the SMS code.
 */
package phonelogin.support

import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag

internal class SendCodeAfterAgreeAction(private val frag: PlPhoneInputFrag) : () -> Unit {
    override fun invoke() {
        frag.binding?.multipleIvAgree?.isSelected = true
        frag.smsPrivacyChecked = true
        PhoneLoginHelper.setSmsPrivacyState(true)
        frag.sendSmsCode()
    }
}
