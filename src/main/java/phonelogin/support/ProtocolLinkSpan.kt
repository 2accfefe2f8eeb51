/*
 * Builds a colored link span that opens the user agreement URL in a web page titled with textRef's
 * text; unlike AgreementLinkSpan, any exception here reaches the click's caller.
 */
package phonelogin.support

import android.os.Bundle
import android.view.View
import com.callaren.phonelogin.PhoneLoginHelper
import kotlin.jvm.internal.Ref
import util.DisplayUtils

class ProtocolLinkSpan(
    color: Int,
    private val dialog: PrivacyDialog,
    private val textRef: Ref.ObjectRef<String>
) : ColoredLinkSpan(color) {

    override fun onClick(view: View) {
        val title = textRef.element
        val bundle = Bundle()
        bundle.putString("url", PhoneLoginHelper.mProtocolParams.userAgreementUrl)
        bundle.putString("title", title)
        DisplayUtils.goToWeb(dialog.context, bundle)
    }
}
