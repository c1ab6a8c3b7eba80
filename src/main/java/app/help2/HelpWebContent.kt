/*
 * Renders the shared WebView inside the scaffold's padding through HelpWebView, passing the
 * current WebViewState snapshot and a retry action.
 */
package app.help2

import android.webkit.WebView
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import shoppingbag.ui.ActionDispatchLambda
import app.helpcenter.webview.HelpWebView
import app.webview3.WebViewState

@Composable
fun HelpWebContent(
    paddingValues: PaddingValues,
    webView: WebView,
    helpUrl: String,
    state: State<WebViewState>
) {
    val modifier = Modifier.padding(paddingValues)
    // Reading value here makes this composable recompose on each state change.
    val currentState = state.value
    HelpWebView(
        webView = webView,
        state = currentState,
        onRetry = remember(webView) { ActionDispatchLambda(webView, 2) as () -> Unit },
        modifier = modifier,
        webViewUrl = helpUrl
    )
}
