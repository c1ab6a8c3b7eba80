package app.webview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.peltedor.viewmodel.WebAnalyticsBridge

/**
 * The web view of WebCommon's screens, built once per screen by [create]: it reports loading,
 * errors, history, titles and finished pages to the callbacks, lets [handleUrl] take links, and
 * hands the page's analytics pushes ("AnalyticsWebInterface") to [onWebAnalyticsEvent] and the files
 * it serves for download to [onDownloadRequested].
 */
class WebViewComposable(
    private val context: Context,
    private val webViewConfig: WebViewConfiguration,
    private val onPageLoading: (Boolean) -> Unit,
    private val handleResourceError: (String) -> Unit,
    private val onNavigationStateChanged: (Boolean) -> Unit,
    private val onTitleChanged: (String) -> Unit,
    private val onPageFinished: (String) -> Unit,
    private val handleUrl: (String) -> Boolean,
    private val onWebAnalyticsEvent: (String) -> Unit,
    private val isDebugEnabled: Boolean,
    private val onDownloadRequested: (String) -> Unit = {},
) {
    @SuppressLint("SetJavaScriptEnabled")
    fun create(): WebView = WebView(context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        settings.javaScriptEnabled = webViewConfig.enableJavaScript
        settings.domStorageEnabled = webViewConfig.enableDomStorage
        settings.allowFileAccess = webViewConfig.enableFileAccess
        if (isDebugEnabled) WebView.setWebContentsDebuggingEnabled(true)
        webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) = onPageLoading(true)
            override fun onPageFinished(view: WebView, url: String?) {
                onPageLoading(false)
                onNavigationStateChanged(view.canGoBack())
                onPageFinished(url.orEmpty())
            }
            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                if (request.isForMainFrame) handleResourceError(error.description.toString())
            }
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                handleUrl(request.url.toString())
        }
        webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String?) = onTitleChanged(title.orEmpty())
        }
        setDownloadListener { url, _, _, _, _ -> onDownloadRequested(url) }
        addJavascriptInterface(WebAnalyticsBridge(onWebAnalyticsEvent), "AnalyticsWebInterface")
    }
}
