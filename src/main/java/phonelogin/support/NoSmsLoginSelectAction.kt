/*
 * Marks the fragment's SMS login view as selected and reports "sms_login" to the login callback;
 * each step is skipped when its target is null.
 */
package phonelogin.support

import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.page.fragment.PlNoSmsFrag

class NoSmsLoginSelectAction(private val fragment: PlNoSmsFrag) : () -> Unit {
    override fun invoke() {
        fragment.binding?.smsLoginView?.isSelected = true
        PhoneLoginHelper.mPlCallback?.onLoginTypeClick("sms_login")
    }
}
