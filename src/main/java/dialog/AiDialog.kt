/*
 * Base dialog that uses the CustomDialog style and the app_dialog layout. container points to the
 * ai_container view for subclasses to fill. show quietly does nothing when the owning activity is
 * finishing or destroyed, or when its window token is invalid.
 */
package dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import android.view.WindowManager
import com.product.base.R
import config.SecureFlagConfig

open class AiDialog(context: Context) : Dialog(context, R.style.CustomDialog) {

    val container: ViewGroup?

    init {
        // 不允许截图时设置 FLAG_SECURE
        if (!SecureFlagConfig.allowScreenshot) {
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE,
            )
        }
        setContentView(R.layout.app_dialog)
        container = findViewById(R.id.ai_container)
    }

    /**
     * Marked final so that subclasses cannot change back handling.
     */
    final override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun show() {
        val ctx = context
        if (ctx is Activity) {
            if (ctx.isFinishing || ctx.isDestroyed) return
        }
        try {
            super.show()
        } catch (e: WindowManager.BadTokenException) {
            // 忽略 token 异常
        }
    }
}
