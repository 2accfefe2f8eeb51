/*
 * Plays two roles, depending on what targetView holds. As an insets listener it treats the target
 * as a View and sets its height to the top system window inset. As a failure listener it treats
 * the same target as a function and passes it, with the exception, to HWA.
 */
package app.ui.click

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.tools.pay.platform.HWA
import listener.FailureListener

class InsetsMarginListener(val targetView: Any) : OnApplyWindowInsetsListener,FailureListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val view = targetView as View
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        // This sets the view's height, not a margin. A 24-pixel top inset makes the view 24 pixels
        // tall.
        layoutParams.height = insets.systemWindowInsetTop
        view.layoutParams = layoutParams
        // The insets are returned unchanged, so this listener does not consume them.
        return insets
    }
    @Suppress("UNCHECKED_CAST")
    override fun onFailure(e: Exception) {
        HWA.handleFailure(targetView as (Exception) -> Unit, e)
    }

}
