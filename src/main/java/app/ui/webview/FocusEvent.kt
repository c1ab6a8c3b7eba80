package app.ui.webview

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlinx.coroutines.launch
import app.biometricauth.CredentialInjectionHandler
import app.webview.WebViewComposable
import app.webview.ui.TopAppBar
import app.webview.ui.WebViewContent
import app.webview3.AuthCommand
import totalplatform.core.webcommon.WebViewModel

/**
 * WebCommon's page: the bar (title, spinner, retry, and the close action when [enabled]) over the
 * web view that loads the view model's request; back goes through the page's history first, and
 * the page's continue shopping (or a failed session) closes it.
 */
object FocusEvent {
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun show(viewModel: WebViewModel, onClose: (Boolean) -> Unit, enabled: Boolean, composable: WebViewComposable) {
        val state = viewModel.state.collectAsState().value
        val webView = remember(composable) { composable.create() }
        val onBack = remember(webView, onClose) { BackNavigationAction(webView, onClose) as () -> Unit }
        val onRetry = remember(webView) { ReloadAction(webView) as () -> Unit }
        BackHandler(onBack = onBack)
        LaunchedEffect(viewModel) {
            // The page's continue shopping (a sale site's too) and a failed session or reconciled bag
            // close the page; a continue shopping with an error stops its loading first.
            viewModel.uiActionFlow.collect {
                when (it) {
                    AuthCommand.SaleContinueShopping, AuthCommand.Success, AuthCommand.Failed -> onClose(false)
                    AuthCommand.StopLoading -> webView.stopLoading()
                    // Auto login: the saved credentials typed into the page's sign-in form.
                    is AuthCommand.InjectCredentials -> launch { CredentialInjectionHandler().injectCredentials(webView, it.credential, it.isAuth0Enabled) }
                    else -> {}
                }
            }
        }
        Column(Modifier.fillMaxSize()) {
            TopAppBar(state.pageTitle, state.isLoading, state.canGoBack, false, onBack, onClose, enabled)
            WebViewContent(webView, state, onRetry, Modifier.weight(1f))
        }
    }
}
