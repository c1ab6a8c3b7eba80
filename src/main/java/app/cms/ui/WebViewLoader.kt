/*
 * Sets up a WebView on each invocation: it sets the background, then loads either the placement's
 * URL or its inline HTML. urlState keeps the last loaded string, so an invocation with unchanged
 * content skips the reload.
 */
package app.cms.ui

import android.webkit.WebView
import androidx.compose.runtime.MutableState
import app.cms.modules.ContentPlacement

class WebViewLoader(
    private val backgroundColor: Int,
    private val useUrl: Boolean,
    private val content: ContentPlacement?,
    private val urlState: MutableState<String?>,
    private val loadedState: MutableState<Boolean?>,
    private val failedState: MutableState<Boolean?>
) : (WebView) -> Unit {

    override fun invoke(webView: WebView) {
        webView.setBackgroundColor(backgroundColor)

        if (useUrl) {
            val url = content?.name
            url?.let {
                // Reload only if the URL changed
                if (it != urlState.value) {
                    // Both flags are reset before loading starts, so observers see a fresh loading
                    // state rather than the previous page's outcome.
                    loadedState.value = false
                    failedState.value = false
                    urlState.value = it
                    webView.loadUrl(content?.name ?: "")
                }
            }
        } else {
            content?.contentModules?.let { html ->
                // Reload only if the HTML changed
                if (html != urlState.value) {
                    loadedState.value = false
                    failedState.value = false
                    urlState.value = html
                    webView.loadDataWithBaseURL(content?.baseUrl, html, "text/html; charset=utf-8", "UTF-8", null)
                }
            }
        }
    }
}
