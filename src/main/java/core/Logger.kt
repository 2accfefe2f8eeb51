package core

import android.util.Log
import com.base.subscribe.SubInitManager

/**
 * The subscribe screens' log; it writes only while SubInitManager is in debug.
 */
object Logger {
    fun d(tag: String, msg: String) {
        if (SubInitManager.isDeBug()) {
            Log.d(tag, msg)
        }
    }
}
