/*
 * Marks SMS login as chosen. It ticks the agree checkbox if the binding exists, sets the SMS
 * privacy state on both the fragment and PhoneLoginHelper, then notifies the callback with
 * "sms_login".
 */
package phonelogin.support

import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag

class SmsLoginSelectAction(private val phoneInputFrag: PlPhoneInputFrag) : () -> Unit {
    override fun invoke() {
        phoneInputFrag.binding?.multipleIvAgree?.isSelected = true
        phoneInputFrag.smsPrivacyChecked = true
        PhoneLoginHelper.setSmsPrivacyState(true)
        PhoneLoginHelper.mPlCallback?.onLoginTypeSelected("sms_login")
    }
}
