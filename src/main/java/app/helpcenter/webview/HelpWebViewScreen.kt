package app.helpcenter.webview

import android.annotation.SuppressLint
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.viewinterop.AndroidView
import app.theme.ThemeUtils
import app.webview.ui.ErrorContent
import app.webview3.WebViewState

/**
 * Help Centre WebView Composable
 *
 * Fills the available space on the theme background, shows the error screen
 * while [state] holds an error, and hosts [webView], loading [webViewUrl]
 * unless the view is already on it.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun HelpWebView(webView: WebView, state: WebViewState, onRetry: () -> Unit, webViewUrl: String, modifier: Modifier) {
    Box(modifier = modifier.fillMaxSize().background(ThemeUtils.LocalPalette.current.backgroundColor, RectangleShape)) {
        if (state.error != null) {
            ErrorContent(onRetry)
        }
        AndroidView(
            factory = { webView },
            // While an error shows, the view takes no room (it would cover the error and its retry) but stays attached.
            modifier = Modifier.fillMaxSize(if (state.error != null) 0f else 1f),
            update = { view ->
                if (view.url == null || view.url != webViewUrl) {
                    view.loadUrl(webViewUrl)
                }
            }
        )
    }
}
