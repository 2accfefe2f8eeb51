/*
 * Builds a colored link span that opens the user agreement in a web page when clicked, using the
 * text held in textRef as the page title.
 */
package phonelogin.support

import android.os.Bundle
import android.view.View
import com.callaren.phonelogin.PhoneLoginHelper
import kotlin.jvm.internal.Ref
import util.DisplayUtils

class AgreementLinkSpan(
    color: Int,
    private val dialog: PrivacyDialog,
    private val textRef: Ref.ObjectRef<String>
) : ColoredLinkSpan(color) {

    override fun onClick(view: View) {
        // Any failure while building the bundle or opening the page is swallowed, so the click
        // then does nothing.
        try {
            val title: String = textRef.element
            val bundle = Bundle()
            bundle.putString("url", PhoneLoginHelper.mProtocolParams.userAgreementUrl)
            bundle.putString("title", title)
            DisplayUtils.goToWeb(dialog.context, bundle)
        } catch (e: Exception) {
        }
    }

}
