/*
 * Drives a page-load progress bar from WebView progress. Each update below 100 animates the bar
 * from its current value to the new one over 300 ms, and reaching 100 fades the bar out over 1.5
 * s. Shared state lives in the activity's progressHolder, whose animating flag keeps the fade from
 * starting twice; when there is no holder, updates are ignored.
 */
package phonelogin.support

import android.animation.ObjectAnimator
import android.view.animation.DecelerateInterpolator
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.base.subscribe.module.web.WebClientActivity

internal class WebProgressClient(
    private val activity: WebClientActivity
) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        val holder = activity.progressHolder ?: return
        val progressBar = holder.progressBar
        val oldProgress = progressBar.progress
        // While the fade runs, further updates of 100 fall to the else branch and only animate
        // progress, e.g. from 100 to 100.
        if (newProgress >= 100 && !holder.animating) {
            holder.animating = true
            progressBar.progress = newProgress
            val displayed = progressBar.progress
            ObjectAnimator.ofFloat(progressBar, "alpha", 1.0f, 0.0f).apply {
                duration = 1500
                interpolator = DecelerateInterpolator()
                addUpdateListener(ProgressUpdateListener(holder, displayed))
                addListener(ProgressHideListener(holder))
                start()
            }
        } else {
            ObjectAnimator.ofInt(progressBar, "progress", oldProgress, newProgress)
                .apply {
                    duration = 300
                    interpolator = DecelerateInterpolator()
                    addListener(AnimationClearListener(holder))
                    start()
                }
        }
    }

    override fun onReceivedTitle(view: WebView?, title: String) {
        super.onReceivedTitle(view, title)
    }
}
