package util

import android.content.Context
import android.graphics.Color
import android.view.Window
import androidx.core.view.WindowCompat

/**
 * Window and display helpers.
 */
object DisplayUtils {
    /** A transparent status bar with dark icons over the page. */
    @JvmStatic
    fun setStatusBarStyle(window: Window) {
        window.statusBarColor = Color.TRANSPARENT
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true
    }

    @JvmStatic
    fun screenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
