/*
 * A WebViewClient that sends navigation to a new URL to a callback instead of loading it in the
 * WebView, and reports each finished page load.
 */
package app.cms.ui

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

// UrlOverrideWebViewClient.kt — WebView URL loading client
internal class UrlOverrideWebViewClient(
    private val onPageLoaded: () -> Unit,
    private val onUrlRequested: (String) -> Unit
) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url?.toString()
        // A request for a URL other than the current one goes to onUrlRequested, and returning
        // true stops the WebView loading it itself; a null URL or the same URL falls back to the
        // default handling.
        return if (url != null && url != view?.url) {
            onUrlRequested(url)
            true
        } else super.shouldOverrideUrlLoading(view, request)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // This runs after the base handling for every finished page, including pages that were
        // reloaded.
        onPageLoaded()
    }
}
