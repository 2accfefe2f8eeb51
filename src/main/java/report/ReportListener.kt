package report

import android.content.Context

/** Events the login and pay pages report, and the OAID they report with. */
interface ReportListener {
    fun onTypeEvent(type: String)

    fun onDismissed()

    fun onTypeDismissed(type: String)

    fun getOaid(context: Context): String?

    fun onReportFailure(code: String, reason: String, msg: String)

    fun onErrorEvent(type: String, code: String, reason: String, msg: String)

    fun onTypeShown(type: String)

    fun onReset()

    fun onAliPayError(aliCode: String, aliMsg: String)

    fun onTypeResumed(type: String)
}
