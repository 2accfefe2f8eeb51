/*
 * Returns the fragment's extra_phone argument, or an empty string when the arguments or the value
 * are absent.
 */
package phonelogin.support

import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag

internal class PhoneExtraProvider(private val frag: PlVerifyInputFrag) : () -> String {
    override fun invoke(): String =
        frag.arguments?.getString("extra_phone", "") ?: ""
}
