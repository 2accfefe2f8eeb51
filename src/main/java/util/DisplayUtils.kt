package util

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import app.pay.SkuHelper
import androidx.lifecycle.LifecycleCoroutineScope
import com.base.subscribe.SubInitManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.base.subscribe.module.web.WebClientActivity
import com.brarevo.zallevan.App
import phonelogin.support.KeyboardHeightListener
import phonelogin.support.WindowHeightListener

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

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    @JvmStatic
    fun getString(resId: Int): String = App.application.getString(resId)

    /** dp to whole pixels at the screen's density. */
    @JvmStatic
    fun dp(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    /** Large and extra-large screens count as pads. */
    @JvmStatic
    fun isPad(context: Context): Boolean =
        (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
            Configuration.SCREENLAYOUT_SIZE_LARGE

    /** The digits of a phone number as typed, without spaces, dashes or a plus. */
    @JvmStatic
    fun normalizePhone(phone: String): String = phone.filter { it.isDigit() }

    @JvmStatic
    fun setAdjustResize(window: Window) {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    /** The keyboard's height over the window, 0 while it is hidden. */
    @JvmStatic
    fun getKeyboardHeight(window: Window): Int {
        val insets = ViewCompat.getRootWindowInsets(window.decorView) ?: return 0
        if (!insets.isVisible(WindowInsetsCompat.Type.ime())) return 0
        return insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
    }

    /** Tells listener each new keyboard height after a layout pass of the window. */
    @JvmStatic
    fun addKeyboardHeightListener(window: Window, listener: KeyboardHeightListener) {
        window.decorView.viewTreeObserver
            .addOnGlobalLayoutListener(WindowHeightListener(window, intArrayOf(0), listener))
    }

    @JvmStatic
    fun hideSoftInput(window: Window) {
        window.context.getSystemService(InputMethodManager::class.java)
            ?.hideSoftInputFromWindow(window.decorView.windowToken, 0)
    }

    /** Opens the web page of bundle's "url" with its "title". */
    @JvmStatic
    fun goToWeb(context: Context, bundle: Bundle) {
        context.startActivity(Intent(context, WebClientActivity::class.java).putExtras(bundle))
    }

    /** A price in fen as yuan with the currency sign, for example "1990" gives "¥19.9". */
    @JvmStatic
    fun formatPrice(fen: String): String = "¥" + SkuHelper.formatPriceFen(fen.toLong())

    /** Runs action on a tap. */
    @JvmStatic
    fun setOnClickListener(view: View, action: () -> Unit) {
        view.setOnClickListener { action() }
    }

    /** The page draws under a transparent status bar. */
    @JvmStatic
    fun setStatusBarTransparent(window: Window) {
        window.statusBarColor = Color.TRANSPARENT
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    /** Dark status bar icons when light is true (for a light page). */
    @JvmStatic
    fun setLightStatusBar(window: Window, light: Boolean) {
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = light
    }

    @JvmStatic
    fun instance(): DisplayUtils = this

    /** Whether pay pages show an agreement box to tick (the subscribe theme's loginAgreeButton). */
    fun isAgreeVisible(): Boolean {
        val attrs = App.application.obtainStyledAttributes(SubInitManager.subConfig.themeRes, intArrayOf(com.base.subscribe.R.attr.loginAgreeButton))
        return attrs.hasValue(0).also { attrs.recycle() }
    }

    /** Runs block in the lifecycle's scope. */
    @JvmStatic
    fun observeLifecycle(scope: LifecycleCoroutineScope, block: suspend (CoroutineScope) -> Unit) {
        scope.launch { block(this) }
    }
}
