// Stand-in for the MSA (MIIT) device id SDK: this device has no MSA id service, so there is no OAID.
package deviceid

import android.content.Context

object DeviceIdHelper {
    @JvmStatic
    fun getOaid(context: Context): String? = null
}
