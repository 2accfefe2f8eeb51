/*
 * Reads PhoneLoginHelper.params.appId anew on every call instead of caching it.
 */
package phonelogin.support

import com.callaren.phonelogin.PhoneLoginHelper

object AppIdProvider : () -> String {
    override fun invoke(): String = PhoneLoginHelper.params.appId
}
