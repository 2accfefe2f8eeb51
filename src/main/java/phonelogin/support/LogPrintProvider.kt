/*
 * Reports the current PhoneLoginHelper.isLogPrint flag, read fresh on each call.
 */
package phonelogin.support

import com.callaren.phonelogin.PhoneLoginHelper

object LogPrintProvider : () -> Boolean {
    override fun invoke(): Boolean = PhoneLoginHelper.isLogPrint
}
