/*
 * Returns the full screen width in pixels, including the system bar areas, from the application's
 * WindowManager. It returns 0 when PhoneLoginHelper.application is null.
 */
package phonelogin.support

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.view.WindowManager
import com.callaren.phonelogin.PhoneLoginHelper

object ScreenWidthProvider : () -> Int {
    override fun invoke(): Int {
        var width = 0
        PhoneLoginHelper.application?.let { application ->
            val wm = application.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            // API 30 and up read the current window bounds. Older versions fall back to the real
            // size of the default display.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                width = wm.currentWindowMetrics.bounds.width()
            } else {
                val outSize = Point()
                val defaultDisplay = wm.defaultDisplay
                defaultDisplay.getRealSize(outSize)
                width = outSize.x
            }
        }
        return width
    }
}
