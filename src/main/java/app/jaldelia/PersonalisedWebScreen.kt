package app.jaldelia

import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.webview.ui.TopAppBar
import app.webview.ui.WebViewContent

/**
 * A personalised item's page (WebPageScreen's WebViewScreen): the bar (title, spinner, back when
 * the page has history or [showBackArrow], close) when [showTopHeader], over the web view that
 * loads the view model's request. Back steps through the page's history, then closes; the view
 * model's events go to [onEvent], but for ClearFocus, which the screen does itself.
 * [showBottomTab] and [themeCustomFont] are taken as given: the host keeps the bottom bar, the bar
 * keeps the theme's font.
 */
@Composable
fun PersonalisedWebScreen(
    viewModel: JaldeLiaModel,
    onEvent: (WebViewEvent) -> Unit,
    showTopHeader: Boolean,
    showBackArrow: Boolean,
    showBottomTab: Boolean,
    themeCustomFont: Boolean,
    screenStyle: WebScreenStyle?,
    webView: () -> WebView,
) {
    val state by viewModel.state.collectAsState()
    val view = webView()
    val currentOnEvent by rememberUpdatedState(onEvent)
    val focusManager = LocalFocusManager.current
    LaunchedEffect(viewModel) {
        viewModel.eventFlow.collect { event ->
            if (event == WebViewEvent.ClearFocus) focusManager.clearFocus() else currentOnEvent(event)
        }
    }
    // The page pauses and resumes with the screen.
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    DisposableEffect(lifecycle, view) {
        val observer = WebViewLifecycleObserver(view)
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }
    val onBack = { if (view.canGoBack()) view.goBack() else currentOnEvent(WebViewEvent.Close) }
    @Suppress("UNCHECKED_CAST")
    val onClose = remember { BooleanCallbackAdapter { event: Any? -> currentOnEvent(event as WebViewEvent) } as (Boolean) -> Unit }
    BackHandler(onBack = onBack)
    Column(Modifier.fillMaxSize()) {
        if (showTopHeader) {
            TopAppBar(state.pageTitle, state.isLoading, state.canGoBack || showBackArrow, true, onBack, onClose, false)
        }
        WebViewContent(view, state, { view.reload() }, Modifier.weight(1f), screenStyle?.backgroundColor)
    }
}
