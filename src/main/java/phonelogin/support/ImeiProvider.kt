/*
 * Reads the device IMEI by reflection on API levels below 29, and returns an empty string on newer
 * levels.
 */
package phonelogin.support

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import com.callaren.phonelogin.PhoneLoginHelper

object ImeiProvider : () -> String {
    override fun invoke(): String {
        try {
            if (Build.VERSION.SDK_INT < 29) {
                val tm = PhoneLoginHelper.application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                // A thrown call, or a null result failing the cast, is caught and also gives an
                // empty string.
                return tm.javaClass.getMethod("getImei").invoke(tm) as String
            }
        } catch (e: Exception) {
        }
        return ""
    }
}
