/*
 * Wraps android.util.Log so that each logging call prints only when debugEnabled is true;
 * LogPrintProvider computes that flag once, on first use.
 */
package phonelogin.support

import android.util.Log

object Logger {

    private val debugEnabled by lazy(LogPrintProvider)

    val lineSeparator = System.getProperty("line.separator")

    fun info(msg: String) {
        if (debugEnabled) {
            Log.i("PhoneLoginHelper", msg)
        }
    }

    fun debug(tag: String, msg: String) {
        if (debugEnabled) {
            Log.d(tag, msg)
        }
    }

    /**
     * Lets Java callers use Logger.error directly, without going through INSTANCE.
     */
    @JvmStatic
    fun error(tag: String, msg: String) {
        if (debugEnabled) {
            Log.e(tag, "${Thread.currentThread()} - $msg")
        }
    }
}
