/*
 * Implements the report and phone-login callbacks with empty bodies, so each of those events is
 * ignored. The only working member reads an identifier from the first row of a device-id content
 * provider. The class is open, so a subclass can override just the handlers it needs.
 */
package app.device

import android.content.Context
import android.net.Uri
import login.PhoneLoginCallback
import report.ReportListener

open class DeviceIdProvider : ReportListener, PhoneLoginCallback {
    override fun onTypeEvent(type: String) {

    }

    override fun onDismissed() {

    }

    override fun onTypeDismissed(type: String) {

    }

    /**
     * Returns null when the query yields no cursor or the cursor has no rows. Only the first row
     * is read. A cursor that was obtained is closed before returning.
     */
    override fun getOaid(context: Context): String? {
        val uri = Uri.parse("content://cn.nubia.provider.deviceid.dataid/oaid")
        val cursor = context.contentResolver.query(uri, null, null, null, null)
        var oaid: String? = null
        if (cursor != null) {
            if (cursor.moveToNext()) {
                val index: Int = cursor.getColumnIndex("device_ids_grndid")
                oaid = cursor.getString(index)
            }
            cursor.close()
        }
        return oaid
    }

    override fun onReportFailure(code: String, reason: String, msg: String) {

    }

    override fun onErrorEvent(type: String, code: String, reason: String, msg: String) {

    }

    override fun onTypeShown(type: String) {

    }

    override fun onReset() {

    }

    override fun onAliPayError(aliCode: String, aliMsg: String) {

    }

    override fun onTypeResumed(type: String) {

    }
}
