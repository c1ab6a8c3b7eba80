/*
 * Runs once the load timeout elapses; if its URL is still the current, unfinished page, it stops
 * loading and reports a timeout error with back-navigation state.
 */
package app.webview2

import android.webkit.WebView

class LoadTimeoutTask(
    private val webView: WebView?,
    private val owner: CustomWebViewClient,
    private val url: String?
) : Runnable {
    override fun run() {
        if (!owner.pageLoaded && owner.currentUrl == url) {
            webView?.stopLoading()
            owner.onLoadingChanged()(false)
            val msg = "Request timeout: Failed to load $url within ${owner.timeoutMillis / 1000} seconds"
            owner.onError()(msg)
            webView?.let {
                owner.onCanGoBack()(it.canGoBack())
            }
        }
    }
}
