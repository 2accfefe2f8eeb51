/*
 * A colored link span whose click opens the privacy page through the fragment; the URL is read
 * from the shared reference at click time, so later changes to it are seen.
 */
package phonelogin.support

import android.view.View
import com.callaren.phonelogin.page.fragment.PlNoSmsFrag
import kotlin.jvm.internal.Ref

internal class PrivacyClickListener(
    color: Int,
    private val frag: PlNoSmsFrag,
    private val urlRef: Ref.ObjectRef<String>,
    private val title: String
) : ColoredLinkSpan(color) {
    override fun onClick(v: View) {
        try {
            frag.clickPrivacy(urlRef.element, title)
        } catch (e: Exception) {
        }
    }
}
