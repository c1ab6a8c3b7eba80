/*
 * Hosts the consent flow: ConsentScreen takes a HomeUiState view model from Koin, collects its UI
 * state with lifecycle awareness, and hands that state to DispatchContent inside a Scaffold. The
 * top bar's close action is routed to the view model's onCloseClick. ConsentWebPage is a separate
 * WebView wrapper; it builds its client and factory once and reloads only when the url changes.
 */
package app.cms.ui

import android.webkit.WebView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.cms.viewmodel.HomeUiState
import app.theme.ThemeUtils.LocalPalette as LocalAppColors
import org.koin.androidx.compose.koinViewModel

@Composable
fun ConsentWebPage(
    url: String,
    modifier: Modifier = Modifier,
    onPageFinished: () -> Unit = {},
    onRedirectUrl: (String) -> Unit = {},
    onOverrideUrl: (String) -> Unit = {}
) {
    // Created once for the life of this composition with no keys. Callbacks passed in on later
    // recompositions do not reach the client.
    val webViewClient = remember { ConsentWebViewClient(onPageFinished, onRedirectUrl) }
    // The factory is rebuilt only when the override callback or the client instance changes.
    // AndroidView uses it only to create the WebView.
    val factory = remember(onOverrideUrl, webViewClient) {
        ConsentWebViewFactory(webViewClient, onOverrideUrl)
    }
    // Keyed on url. A new address gives a new lambda, which AndroidView runs again to load the
    // page. An unchanged url keeps the same lambda, so recomposition does not trigger a reload.
    val update = remember(url) {
        { webView: WebView -> webView.loadUrl(url) }
    }
    AndroidView(
        factory = factory,
        modifier = modifier,
        update = update
    )
}

@Composable
fun ConsentScreen(
    modifier: Modifier
) {
    // The view model is scoped by Koin to the current owner, so recomposition keeps the same
    // instance.
    val viewModel: HomeUiState = koinViewModel()
    // The state is collected only while the lifecycle is at least STARTED. Each new value
    // recomposes the content below.
    val state by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    // The Unit key runs onScreenShown once each time this screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.onScreenShown()
    }
    // DispatchContent receives the Scaffold's inner padding so its content clears the top bar.
    Scaffold(
        modifier = modifier,
        topBar = { ConsentTopBar(onClose = viewModel::onCloseClick) },
        containerColor = LocalAppColors.current.screenBackground,
        content = { padding ->
            DispatchContent(
                state = state,
                viewModel = viewModel,
                contentPadding = padding
            )
        }
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConsentTopBar(
    onClose: () -> Unit
) {
    Column {
        // The title and navigation slots use the empty defaults and draw nothing. Only the action
        // button reacts to taps, calling onClose.
        TopAppBar(
            title = CloseIconDefaults.icon,
            navigationIcon = CloseIconDefaults.iconSize,
            actions = {
                IconButton(onClick = onClose, content = CloseIconDefaults.contentDescription)
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = LocalAppColors.current.topBarContainer,
                scrolledContainerColor = LocalAppColors.current.topBarScrolledContainer,
                navigationIconContentColor = LocalAppColors.current.topBarNavigationIcon
            )
        )
        // The divider sits below the bar inside the same Column, so it spans the bar's full width.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = LocalAppColors.current.divider
        )
    }
}
