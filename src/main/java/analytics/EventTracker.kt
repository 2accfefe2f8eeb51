package analytics

import android.content.Context
import android.util.Log
import app.oblano.init.ReportGlobals

/**
 * The app's event facade: events go to the report SDK's queue (and the log in debug). No other
 * analytics backend is in the build, so its module list is empty.
 */
object EventTracker {

    /** A receiver of events, set up once in the main process. */
    interface Module {
        fun initialize(context: Context)
        fun onForeground(context: Context)
    }

    var context: Context? = null
    var config: SdkConfig? = null
    var debug: Boolean = false
    fun modules(): List<Module?> = emptyList()

    fun track(name: String) {
        dispatch(name, emptyMap())
    }

    fun track(type: Int, action: String, key: String, value: String) {
        dispatch(action, mapOf("type" to type.toString(), key to value))
    }

    // the same event under the names its callers use
    fun trackEvent(type: Int, action: String, key: String, value: String) = track(type, action, key, value)
    fun trackClick(type: Int, action: String, key: String, value: String) = track(type, action, key, value)
    fun btn(type: Int, action: String, key: String, value: String) = track(type, action, key, value)
    fun onEvent(type: Int, action: String, key: String, value: String) = track(type, action, key, value)

    private fun dispatch(name: String, params: Map<String, String>) {
        if (debug) Log.d("EventTracker", "$name $params")
        ReportGlobals.report(name, params, false)
    }
}
