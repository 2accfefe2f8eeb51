/*
 * Link span that, on tap, passes the referenced text's value at click time and the agreement title
 * to the fragment's clickProtocol. Any exception is swallowed.
 */
package phonelogin.support

import android.view.View
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import kotlin.jvm.internal.Ref

class UserAgreementClickListener(color: Int, val phoneInputFrag: PlPhoneInputFrag, val textRef: Ref.ObjectRef<String>, val agreementTitle: String) : ColoredLinkSpan(color) {

    override fun onClick(widget: View) {
        try {
            phoneInputFrag.clickProtocol(textRef.element, agreementTitle)
        } catch (ignordException: Exception) {
            // ignore
        }
    }
}
