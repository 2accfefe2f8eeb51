/*
 * Builds the same "url" and "title" Bundle from the policy URL and the referenced text, then opens
 * it via DisplayUtils.goToWeb. It has no try/catch, so exceptions reach the click handler.
 */
package phonelogin.support

import android.os.Bundle
import android.view.View
import com.callaren.phonelogin.PhoneLoginHelper
import util.DisplayUtils
import kotlin.jvm.internal.Ref

internal class PrivacyWebClickListener(
    color: Int,
    private val dialog: PrivacyDialog,
    private val textRef: Ref.ObjectRef<String>,
) : ColoredLinkSpan(color) {

    override fun onClick(widget: View) {
        val text = textRef.element
        val webUrl = PhoneLoginHelper.mProtocolParams.privacyPolicyUrl
        val bundle = Bundle()
        bundle.putString("url", webUrl)
        bundle.putString("title", text)
        DisplayUtils.goToWeb(dialog.context, bundle)
    }
}
