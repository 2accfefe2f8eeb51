/*
 * Modal loading dialog that shows a Lottie animation and does not close on an outside touch. Both
 * show and dismiss first check that the host activity is neither finishing nor destroyed, and they
 * swallow BadTokenException. As a result, a call made after the window is gone does nothing.
 */
package phonelogin.support

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.LottieAnimationView
import com.callaren.phonelogin.R

class LoadingDialog(context: FragmentActivity) : Dialog(context, R.style.pl_customDialog) {

    var loadingAnimation : LottieAnimationView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.pl_loading_dialog_layout)
        // This stays null until onCreate runs, which the first show triggers, so dismiss uses a
        // safe call for a dialog that was never shown.
        loadingAnimation = findViewById(R.id.upload_lottie_animate)
    }

    override fun show() {
        var isSafeToShow = true
        val hostActivity: Context = context
        if (hostActivity is Activity) {
            isSafeToShow = !hostActivity.isFinishing && !hostActivity.isDestroyed
        }
        if (isSafeToShow) {
            try {
                super.show()
            } catch (ignore: WindowManager.BadTokenException) {
                // ignore
            }
        }
    }

    override fun dismiss() {
        var isSafeToDismiss = true
        val hostActivity: Context = context
        if (hostActivity is Activity) {
            isSafeToDismiss = !hostActivity.isFinishing && !hostActivity.isDestroyed
        }
        if (isSafeToDismiss) {
            try {
                // The animation is cancelled before the window is removed, so it does not keep
                // running on a detached view.
                loadingAnimation?.cancelAnimation()
                super.dismiss()
            } catch (ignore: WindowManager.BadTokenException) {
                // ignore
            }
        }
    }

}
