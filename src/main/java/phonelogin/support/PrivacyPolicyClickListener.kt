/*
 * Link span in the privacy dialog that opens the configured privacy policy URL in the web screen.
 * It passes the URL and the title in a Bundle under "url" and "title". Exceptions are swallowed,
 * so a failed navigation leaves the dialog open.
 */
package phonelogin.support

import android.os.Bundle
import android.view.View
import com.callaren.phonelogin.PhoneLoginHelper
import util.DisplayUtils
import kotlin.jvm.internal.Ref

class PrivacyPolicyClickListener(color: Int, private val dialog: PrivacyDialog, private val titleRef: Ref.ObjectRef<String>) : ColoredLinkSpan(color) {
    override fun onClick(widget: View) {
        try {
            // The title is read at click time, so changes made to the shared reference after the
            // span was built are picked up.
            val title = titleRef.element
            val webUrl = PhoneLoginHelper.mProtocolParams.privacyPolicyUrl
            val bundle = Bundle()
            bundle.putString("url", webUrl)
            bundle.putString("title", title)
            DisplayUtils.goToWeb(dialog.context, bundle)
        } catch (ignordException: Exception) {
            // ignore
        }
    }
}
