/*
 * Used as a (Context) -> WebView function, this builds a WebView with JavaScript enabled and the
 * given client, then stores it in webViewState for callers to reach.
 */
package app.cms.ui

import android.content.Context
import android.webkit.WebView
import androidx.compose.runtime.MutableState

class WebViewFactory(
    val webViewClient: CmsWebViewClient,
    val webViewState: MutableState<WebView?>,
) : (Context) -> WebView {
    override fun invoke(context: Context): WebView {
        return WebView(context).apply {
            settings.javaScriptEnabled = true
            this.webViewClient = this@WebViewFactory.webViewClient
            webViewState.value = this
        }
    }
}
