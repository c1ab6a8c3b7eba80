/*
 * Shows a web page inside Compose for one route. It resolves a WebViewModel from a view model
 * store keyed by the route's name, passing it a credentials action built from the route, title,
 * tag and two remembered holders. The view model's handlers are wired into a WebViewComposable,
 * and the result goes to FocusEvent.show along with onClose and enabled. onUrlConsumed is given to
 * the view model once on entry and called once when the screen leaves composition.
 */
package totalplatform.core.webcommon

import androidx.annotation.Keep
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import app.biometricauth.ContextHolder
import app.biometricauth.DownloadManagerHolder
import app.compose.rememberUpdatedFunction
import app.pdp.sofa.SofaCallbacks
import app.scope.currentScope
import app.ui.webview.FocusEvent
import app.ui.webview.WebBridgeEventHandler
import app.ui.webview.WebCredentialsAction
import app.viewmodel.defaultExtras
import app.viewmodel.resolveViewModel
import app.viewmodelstore.rememberViewModelStoreHolder
import app.webview.WebViewComposable
import app.webview.WebViewConfiguration
import app.webview3.AppRoute

object WebCommon {
    @Keep
    @Composable
    fun Screen(
        transferRoute: AppRoute,
        pageTitle: String,
        onClose: (Boolean) -> Unit,
        enabled: Boolean = false,
        tag: String? = null,
        isDebug: Boolean = false,
        onUrlConsumed: () -> Unit = {},
    ) {
        val context = LocalView.current.context
        val viewModelStoreHolder = rememberViewModelStoreHolder(transferRoute.name)

        // remember without keys builds this holder once, with the first context, and keeps it even
        // if the view's context later changes; the same holds for contextHolder.
        val downloadManagerHolder = remember {
            DownloadManagerHolder(context)
        }

        val contextHolder = remember {
            ContextHolder(context)
        }

        // The credentials action is rebuilt when title, route or tag changes; the two holders are
        // remembered without keys, so they never trigger a rebuild themselves.
        val userCredentialsAction = remember(
            pageTitle, transferRoute, downloadManagerHolder, contextHolder, tag
        ) {
            WebCredentialsAction(
                transferRoute, pageTitle, downloadManagerHolder, contextHolder, tag
            )
        }

        // View model kept in the route's store, created with the route's parameters
        val viewModel = resolveViewModel(
            WebViewModel::class,
            viewModelStoreHolder.viewModelStore,
            null,
            defaultExtras(viewModelStoreHolder),
            currentScope(),
            userCredentialsAction
        ) as WebViewModel

        // Keyed on Unit, this runs only once, so a different onUrlConsumed passed on a later
        // recomposition never reaches the view model.
        LaunchedEffect(Unit) {
            viewModel.setOnUrlConsumed(onUrlConsumed)
        }

        DisposableEffect(Unit) {
            // This calls the onUrlConsumed captured on first composition, not any newer one.
            onDispose { onUrlConsumed() }
        }

        val onWebLoadingChanged = rememberUpdatedFunction(viewModel::onWebViewLoadingChanged).value
        val onWebError = rememberUpdatedFunction(viewModel::onWebViewError).value
        val onWebNavigationStateChanged = rememberUpdatedFunction(viewModel::onWebViewNavigationStateChanged).value
        val onWebPageFinished = rememberUpdatedFunction(viewModel::onPageFinished).value
        val onWebUrl = rememberUpdatedFunction(viewModel::handleUrl).value
        val onWebTitle = viewModel::onPageTitleReceived
        // Rebuilt whenever enabled flips, so the bridge always sees the current flag.
        val onWebBridge = remember(viewModel, enabled) { WebBridgeEventHandler(viewModel, enabled) }
        @Suppress("UNCHECKED_CAST")
        val onWebAnalytics = remember(viewModel) { SofaCallbacks(viewModel, 1) as (String) -> Unit }
        val onWebDownload = remember(viewModel) { { url: String -> viewModel.onDownloadRequested(url) } }

        // A new configuration is made on each recomposition and is a key below, so the composable
        // is reused only while it compares equal to the previous one.
        val webViewConfiguration = WebViewConfiguration()
        val webViewContext = LocalView.current.context
        // The callbacks and isDebug are read only when the composable is built; a change to
        // isDebug alone does not rebuild it.
        val composable = remember(webViewContext, webViewConfiguration) {
            WebViewComposable(
                context = webViewContext,
                webViewConfig = webViewConfiguration,
                onPageLoading = onWebLoadingChanged,
                handleResourceError = onWebError,
                onNavigationStateChanged = onWebNavigationStateChanged,
                onTitleChanged = onWebTitle,
                onPageFinished = onWebPageFinished,
                handleUrl = onWebUrl,
                onWebAnalyticsEvent = onWebAnalytics,
                isDebugEnabled = isDebug,
                onDownloadRequested = onWebDownload,
                onWebBridgeEvent = onWebBridge,
            )
        }

        FocusEvent.show(
            viewModel = viewModel, onClose = onClose, enabled = enabled, composable = composable
        )
    }
}
