package common

import android.webkit.WebChromeClient
import android.webkit.WebView
import com.base.subscribe.module.web.WebClientActivity

/**
 * Reports the page's load progress to the activity's loading tracker.
 */
class ProgressChromeClient(private val activity: WebClientActivity) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        activity.loadingTracker?.onProgress(newProgress)
    }
}
