package app.webview

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.events3.ViewEvent
import app.events3.WebViewBridge
import app.webview2.CustomWebViewClient

/**
 * The web view of WebCommon's screens, built once per screen by [create]: its client
 * ([CustomWebViewClient]) reports loading, errors, history and finished pages to the callbacks, lets [handleUrl] take links, and
 * its events to [onWebBridgeEvent]; the page's script ("AnalyticsWebInterface", [WebViewBridge]) hands its bridge events to
 * [onWebBridgeEvent] and its analytics pushes to [onWebAnalyticsEvent]; the files it serves for download go to [onDownloadRequested].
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
    private val onWebBridgeEvent: (ViewEvent) -> Unit = {},
) {
    @SuppressLint("SetJavaScriptEnabled")
    fun create(): WebView = WebView(context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        settings.javaScriptEnabled = webViewConfig.enableJavaScript
        settings.domStorageEnabled = webViewConfig.enableDomStorage
        settings.allowFileAccess = webViewConfig.enableFileAccess
        if (isDebugEnabled) WebView.setWebContentsDebuggingEnabled(true)
        // The site's client: loading, errors (a main-frame HTTP error too), a 30-second timeout,
        // statements and legal documents handed to the download, the site's root kept out, the
        // app-mode cookies; its events (a sale site's root: continue shopping) to onWebBridgeEvent.
        webViewClient = CustomWebViewClient(
            onLoadingChanged = { onPageLoading },
            onError = { handleResourceError },
            onCanGoBack = { onNavigationStateChanged },
            getOnDownloadRequested = onDownloadRequested,
            onPageTitle = { { url, _ -> onPageFinished(url) } },
            handleUrl = handleUrl,
            onWebCommonEvent = onWebBridgeEvent,
            onActivity = {},
        )
        webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String?) = onTitleChanged(title.orEmpty())
        }
        setDownloadListener { url, _, _, _, _ -> onDownloadRequested(url) }
        addJavascriptInterface(WebViewBridge(onWebBridgeEvent, onWebAnalyticsEvent), "AnalyticsWebInterface")
    }
}
