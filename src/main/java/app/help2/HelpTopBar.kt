package app.help2

import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.compose2.WebViewBackCallback
import app.help.HelpViewModel
import app.webview3.WebViewState

/**
 * The help page's bar: its close button goes back in the page's history first and leaves the help
 * centre when there is none; the spinner shows while a page loads.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun HelpTopBar(webView: WebView, viewModel: HelpViewModel, state: State<WebViewState>) {
    val onBack = remember(webView, viewModel) { WebViewBackCallback(webView, viewModel, 1) as () -> Unit }
    HelpScreen.showActionButton(visible = state.value.isLoading, onClick = onBack)
}
