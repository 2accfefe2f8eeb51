package web

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Keeps web links in the page; other schemes go to the app that handles them.
 */
class WebPageClient(private val activity: Activity) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val uri = request.url
        if (uri.scheme == "http" || uri.scheme == "https") return false
        runCatching { activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString()))) }
        return true
    }
}
