/*
 * Returns AppInfo.hash of PhoneLoginConstants.imei, which also triggers that lazy value on first
 * use.
 */
package phonelogin.support

import app.oaid.AppInfo

object ImeiHashProvider : () -> String {
    override fun invoke(): String {
        return AppInfo.hash(PhoneLoginConstants.imei)
    }
}
