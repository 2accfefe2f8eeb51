/*
 * Hosts a single WebView that loads the url passed as an intent extra and shows the title extra in
 * the header. launch packs both extras, resolving the title from a string resource. onCreate reads
 * them back, builds the WebView in code, configures its settings, loads the url and attaches a
 * page client and a progress-reporting chrome client. onDestroy blanks, clears and destroys the
 * WebView, detaches it from its container and empties the loading tracker's task collections.
 */
package com.base.subscribe.module.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.base.subscribe.SubInitManager
import web.WebPageClient
import common.ActivityHelper
import common.ProgressChromeClient
import common.LoadingTracker
import common.WebClientBinding
import phonelogin.support.ProgressHolder
import util.DisplayUtils

class WebClientActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate and read again in onDestroy to remove the WebView from its container.
     */
    lateinit var viewBinder: WebClientBinding
    private var title: String = ""
    var url: String = ""
    var loadingTracker: LoadingTracker? = null
    var webView: WebView? = null
    var progressHolder: ProgressHolder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DisplayUtils.setStatusBarStyle(window)
        viewBinder = WebClientBinding.inflate(layoutInflater)
        setContentView(viewBinder.root)

        ActivityHelper(this)
        // Missing extras become empty strings, so the header shows a blank title and loadUrl
        // receives an empty url.
        url = intent.getStringExtra("url") ?: ""
        title = intent.getStringExtra("title") ?: ""

        viewBinder.backButton.setOnClickListener { finish() }
        viewBinder.title.text = title

        // The bar starts invisible but still takes its layout space. It is handed to
        // LoadingTracker, whose task collections are emptied in onDestroy.
        viewBinder.progress.visibility = View.INVISIBLE
        loadingTracker = LoadingTracker(viewBinder.progress)

        // Created with this activity as its context and sized with MATCH_PARENT to fill the
        // webContent container it is added to.
        webView = WebView(this).apply {
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        }
        viewBinder.webContent.addView(webView)
        webView?.apply {
            settings.apply {
                javaScriptEnabled = true //允许使用js
                javaScriptCanOpenWindowsAutomatically = true //支持通过js打开新窗口
                useWideViewPort = true //自适应屏幕
                loadWithOverviewMode = true //自适应屏幕
                textZoom = 100 //设置文本缩放百分比
                setSupportZoom(true) //是否支持缩放
                builtInZoomControls = false //是否使用内置的缩放机制
                displayZoomControls = false //是否隐藏原生的缩放控件
                cacheMode = WebSettings.LOAD_DEFAULT //使用默认缓存模式
                domStorageEnabled = true //设置是否开启DOM存储API权限
                databaseEnabled = true //设置是否开启数据库API权限
                allowFileAccess = true //是否允许访问文件
                savePassword = false //设置WebView是否保存密码
                loadsImagesAutomatically = true //开启自动加载图片
                defaultTextEncodingName = "utf-8" //设置编码
            }
        }
        webView?.loadUrl(url)
        // Both clients receive this activity, whose public fields webView, loadingTracker and
        // progressHolder they can reach.
        webView?.webViewClient = WebPageClient(this)
        webView?.webChromeClient = ProgressChromeClient(this)

        // This setting is static and applies to every WebView in the app process, so debugging is
        // on for all of them exactly when isDeBug returns true.
        WebView.setWebContentsDebuggingEnabled(SubInitManager.isDeBug()) // 开启WebView的远程调试功能
    }

    override fun onDestroy() {
        super.onDestroy()
        // Loading an empty page first replaces the current content, before the history is cleared
        // and the view is destroyed. removeAllViews then detaches the destroyed view from the
        // container.
        webView?.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
        webView?.clearHistory()
        webView?.destroy()
        viewBinder.webContent.removeAllViews()
        // Each task collection is cleared and then set to null. The null checks make this block do
        // nothing for a collection that is already null.
        loadingTracker?.run {
            pendingTasks?.let {
                it.clear()
                pendingTasks = null
            }
            activeTasks?.let {
                it.clear()
                activeTasks = null
            }
        }
    }

    companion object {
        /** Opens url with the title of the given string resource. */
        fun launch(context: Context, titleRes: Int, url: String) {
            context.startActivity(
                Intent(context, WebClientActivity::class.java)
                    .putExtra("url", url)
                    .putExtra("title", context.getString(titleRes))
                    // the app's hooks open it from the application, outside any activity
                    .addFlags(if (context is Activity) 0 else Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
