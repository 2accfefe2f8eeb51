// Stand-in for ByteDance's AppLog SDK (not served): there is no AppLog server here, so it keeps
// the config it was started with and the events it was given, and sends nothing.
package com.bytedance.applog

import android.content.Context
import org.json.JSONObject

object AppLog {

    var config: InitConfig? = null
        private set

    val events = mutableListOf<Pair<String, JSONObject>>()

    @JvmStatic
    fun setEncryptAndCompress(enabled: Boolean) {
    }

    @JvmStatic
    fun init(context: Context, config: InitConfig) {
        this.config = config
    }

    @JvmStatic
    fun onEventV3(event: String, params: JSONObject, type: Int) {
        events += event to params
    }
}
