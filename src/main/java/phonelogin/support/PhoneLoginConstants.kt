/*
 * Collects device, app and locale facts for the phone login code. Most values are lazy: each is
 * computed on first read and then cached. sdkVersion, platform and appKey are set when the object
 * is first touched, and currentLanguage is recomputed on every read. Several lazies read
 * PhoneLoginHelper.application, so it must be ready before they are first read.
 */
package phonelogin.support

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import util.DisplayUtils

object PhoneLoginConstants {
    val screenHeight by lazy(ScreenHeightProvider)
    val screenWidth by lazy(ScreenWidthProvider)
    val model by lazy({
        android.os.Build.MODEL
    })
    val brand by lazy({
        android.os.Build.BRAND
    })

    val osVersion by lazy(OsVersionProvider)
    val manufacturer by lazy({
        android.os.Build.MANUFACTURER
    })
    val phoneName by lazy({
        // DEVICE_NAME is read only from API 25 on; older levels and a null setting give an empty
        // string.
        if (Build.VERSION.SDK_INT >= 25) {
            Settings.Global.getString(
                PhoneLoginHelper.application.contentResolver,
                Settings.Global.DEVICE_NAME
            ) ?: ""
        } else {
            ""
        }
    })
    val appId by lazy(AppIdProvider)
    val packageName: String by lazy({
        try {
            PhoneLoginHelper.application.packageName ?: ""
        } catch (e: Exception) {
            ""
        }
    })

    val sdkVersion: String = Build.VERSION.SDK_INT.toString()
    val simState: String by lazy({
        val telephonyManager =
            PhoneLoginHelper.application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // From API 26, simState is read directly; older levels call getSimState by reflection, and
        // any exception yields "0".
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                telephonyManager.simState.toString()
            } else {
                telephonyManager.javaClass.getMethod("getSimState").invoke(telephonyManager)
                    .toString()
            }
        } catch (e: Exception) {
            "0"
        }
    })
    val provider: String by lazy({
        val telephonyManager =
            PhoneLoginHelper.application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val carrierName = telephonyManager.simOperatorName ?: ""
        var providerName = ""
        // A non-empty operator name wins. Otherwise the operator code picks one of three fixed
        // names, and a null or unlisted code gives an empty string. For example, an empty name
        // with code "46003" gives the third name.
        if (carrierName.isNotEmpty()) {
            return@lazy carrierName
        }
        val simOperator = telephonyManager.simOperator
        if (simOperator != null) {
            when (simOperator) {
                "46000", "46002", "46004", "46007", "46008" -> {
                    providerName = "中国移动"
                }
                "46001", "46006", "46009" -> {
                    providerName = "中国联通"
                }
                "46003", "46005", "46011" -> {
                    providerName = "中国电信"
                }
            }
        }
        providerName
    })
    val platform = "android"

    val currentLanguage: String
        get() {
            val currentLanguage = DisplayUtils.getString(R.string.pl_current_language)
            var code = "English"
            // Compares the resource string with items 1 and 2 of each table entry joined without a
            // separator. For example, items "pt" and "BR" match "ptBR" and give "pt-BR". An empty
            // item 2 gives item 1 alone, and no match leaves "English".
            for (strings in LanguageTable.LANGUAGES) {
                if (TextUtils.equals(strings[1] + strings[2], currentLanguage)) {
                    code = if (TextUtils.isEmpty(strings[2])) {
                        strings[1]
                    } else {
                        strings[1] + "-" + strings[2]
                    }
                    break
                }
            }
            return code
        }

    val authData by lazy(AuthDataProvider)
    val imei by lazy(ImeiProvider)
    val imeiHash by lazy(ImeiHashProvider)
    /**
     * Read from PhoneLoginHelper.params when the object initializes, so later changes to params
     * are not seen.
     */
    val appKey: String = PhoneLoginHelper.params.appKey
}
