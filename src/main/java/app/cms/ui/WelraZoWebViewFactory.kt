/*
 * Creates a WebView with the supplied client and JavaScript turned on. Page scripts reach a
 * WebAnalyticsBridge under the name AnalyticsWebInterface, which passes their events to onEvent.
 */
package app.cms.ui

import android.content.Context
import android.webkit.WebView
import app.peltedor.viewmodel.WebAnalyticsBridge

internal class WelraZoWebViewFactory(
    private val client: UrlOverrideWebViewClient,
    private val onEvent: (String) -> Unit
) : (Context) -> WebView {
    override operator fun invoke(context: Context): WebView {
        return WebView(context).apply {
            setWebViewClient(client)
            getSettings().javaScriptEnabled = true
            addJavascriptInterface(WebAnalyticsBridge(onEvent), "AnalyticsWebInterface")
        }
    }
}
