package phonelogin.support

import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag

/**
 * Selects the check view when binding exists, then always sends the SMS code.
 */
internal class PhoneInputFocusLambda(private val frag: PlPhoneInputFrag) : () -> Unit {
    override fun invoke() {
        frag.binding?.checkView?.isSelected = true
        frag.sendSmsCode()
    }
}
