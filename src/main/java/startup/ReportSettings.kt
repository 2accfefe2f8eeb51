package startup

/**
 * App-level report settings.
 */
object ReportSettings {
    /** Debug logging of the report and event SDKs. */
    @JvmField
    var DEBUG_LOG: Boolean = false
}
