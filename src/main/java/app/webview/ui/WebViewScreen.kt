/*
 * Lays out the web page area as a full-size column painted with the given background or the theme
 * background. It shows ErrorContent whenever the state holds an error, and it shows the supplied
 * WebView filling the remaining space whenever a current request exists. Both can appear together,
 * with the error above the web view.
 */
package app.webview.ui

import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.viewinterop.AndroidView
import app.theme.ThemeUtils.LocalPalette as LocalAppColors
import app.webview3.WebViewState

@Composable
fun WebViewContent(
    webView: WebView,
    state: WebViewState,
    onRetry: () -> Unit,
    modifier: Modifier,
    backgroundColor: Color? = null,
) {
    // A null backgroundColor falls back to the theme colour for the column only. UrlLoader still
    // receives null and leaves the WebView's background untouched.
    val containerColor = backgroundColor ?: LocalAppColors.current.background

    Column(
        modifier = modifier.fillMaxSize().background(containerColor, RectangleShape)
    ) {
        state.error?.let {
            ErrorContent(
                onRetryClick = onRetry
            )
        }

        state.currentRequest?.let { request ->
            Box(
                modifier = Modifier.fillMaxSize().weight(1f)
            ) {
                // remember keeps one UrlLoader per request and background pair, creating a new one
                // only when either changes, and factory returns the caller's existing WebView
                // instead of creating a new one.
                AndroidView(
                    factory = { webView },
                    modifier = Modifier.fillMaxSize(),
                    update = remember(request, backgroundColor) { UrlLoader(request, backgroundColor) }
                )
            }
        }
    }
}
