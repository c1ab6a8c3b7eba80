/*
 * Loads a fixed URL into the given WebView.
 */
package app.cms.ui

import android.webkit.WebView

// UrlLoadDispatcher.kt — WebView URL dispatch
internal class UrlLoadDispatcher(private val url: String) : (WebView) -> Unit {
    override fun invoke(webView: WebView) {
        // Skips loading when the WebView already shows this URL, so the page is not reloaded.
        if (webView.url != url) webView.loadUrl(url)
    }
}
