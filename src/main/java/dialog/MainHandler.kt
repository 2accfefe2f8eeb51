/*
 * One shared handler that posts work to the main thread's looper.
 */
package dialog

import android.os.Handler
import android.os.Looper

object MainHandler {
    val handler = Handler(Looper.getMainLooper())
}
