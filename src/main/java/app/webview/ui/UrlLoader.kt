/*
 * Acts as the AndroidView update callback for the WebView. Each call sets app-mode cookies for the
 * request URL, applies the optional background colour, and loads the URL with the request headers
 * turned into strings.
 */
package app.webview.ui

import android.webkit.WebView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.network3.Request
import app.biometricauth.AppModeCookies as WebViewCookies

internal class UrlLoader(
    private val request: Request,
    private val backgroundColor: Color?,
) : Function1<WebView, Unit> {
    override fun invoke(it: WebView) {
        WebViewCookies.setAppModeCookies(request.url)
        val headers = request.headers.mapValues { it.value.toString() }
        val url = request.url

        backgroundColor?.let { bg ->
            it.setBackgroundColor(bg.toArgb())
        }

        // Loading is skipped when the WebView already shows this exact URL, so repeated updates do
        // not reload the page.
        if (it.url == null || it.url != url) {
            it.loadUrl(url, headers)
        }
    }
}
