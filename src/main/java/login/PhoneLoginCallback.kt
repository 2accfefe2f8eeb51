package login

/**
 * Callbacks of the phone-login flow. DeviceIdProvider takes its report and OAID callbacks from
 * report.ReportListener; the login flow's own callbacks belong here.
 */
interface PhoneLoginCallback
