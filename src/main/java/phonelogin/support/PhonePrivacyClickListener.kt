/*
 * Clickable link span that, when tapped, passes the referenced text's value at click time and the
 * privacy title to the phone input fragment. Any exception thrown there is swallowed.
 */
package phonelogin.support

import android.view.View
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import kotlin.jvm.internal.Ref

class PhonePrivacyClickListener(color: Int, val phoneInputFrag: PlPhoneInputFrag, val textRef: Ref.ObjectRef<String>, val privacyTitle: String) : ColoredLinkSpan(color) {

    override fun onClick(widget: View) {
        try {
            phoneInputFrag.clickPrivacy(textRef.element, privacyTitle)
        } catch (ignordException: Exception) {
            // ignore
        }
    }
}
