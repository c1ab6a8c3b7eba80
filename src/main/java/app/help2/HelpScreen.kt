/*
 * Builds the help screen: it resolves the HelpViewModel, creates one WebView whose clients report
 * loading, errors and back-navigation into the view model's UI state, and lays that WebView out
 * under a top bar. Page callbacks reach the state through rememberUpdatedState holders, so the
 * long-lived WebView always calls the latest lambda. File chooser requests go from the chrome
 * client through IntentLauncher to an activity-result launcher, and the picked URIs come back
 * through a shared pending-callback state. The other composables draw the top bar, its dismiss
 * button and a loading indicator.
 */
package app.help2

import android.content.pm.ApplicationInfo
import android.webkit.WebView
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.analytics.LoadTimerEvent
import app.chip.ChipDivider
import app.compose.state.ViewModelOwnerHolder
import app.help.HelpViewModel
import app.helpcenter.webview.ComposeFactoryLambda
import app.helpcenter.webview.HelpWebViewClient
import android.net.Uri
import app.scope.currentScope
import app.viewmodel.defaultExtras
import app.viewmodel.resolveViewModel
import app.theme.ThemeUtils.LocalPalette as LocalThemeColors
import app.theme.ThemeUtils
import app.webview2.FileChooserClient
import app.biometricauth.configureWebView
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.IconButton
import androidx.compose.ui.platform.testTag
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update

object HelpScreen {

    @Composable
    fun showHelpPage(modifier: Modifier = Modifier, helpUrl: String?) {
        // Without an owner this throws IllegalStateException with the message below, before any
        // view model work starts.
        val owner = checkNotNull(ViewModelOwnerHolder.currentOwner()) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        val extras = defaultExtras(owner)
        val scope = currentScope()
        val viewModel = resolveViewModel(
            HelpViewModel::class,
            owner.viewModelStore,
            null,
            extras,
            scope,
            null
        ) as HelpViewModel
        // A null helpUrl falls back to the view model's default, so the rest of the screen always
        // works with a non-null URL.
        val effectiveUrl = helpUrl ?: viewModel.defaultHelpUrl
        val uiState = viewModel.stateFlow.collectAsState()
        val context = LocalContext.current
        // The inner lambda is rebuilt only when viewModel changes, and the updated-state holder
        // lets the WebView, created once, read the current lambda through value.
        val onLoadingStateChanged = rememberUpdatedState(remember(viewModel) {
            { loading: Boolean ->
                val state = viewModel.mutableUiState
                // Trace: loading=true with error "x" sets isLoading, then clears the error, and
                // nothing is tracked; loading=false with no error clears isLoading and records the
                // load timer event.
                if (state.value.isLoading != loading) {
                    state.update { it.copy(isLoading = loading) }
                }
                if (loading && state.value.error != null) {
                    state.update { it.copy(error = null) }
                }
                // The page finished loading without an error.
                if (!state.value.isLoading && state.value.error == null) {
                    viewModel.supportProvider.trackNamedEvent(LoadTimerEvent.ZENDESK.timerPath)
                }
            }
        })
        val onErrorMessageChanged = rememberUpdatedState(remember(viewModel) {
            { msg: String ->
                val state = viewModel.mutableUiState
                // Since this update sets isLoading to false, the check below normally passes, so
                // each error report also records the load timer event.
                state.update { it.copy(isLoading = false, error = msg) }
                if (!state.value.isLoading) {
                    viewModel.supportProvider.trackNamedEvent(LoadTimerEvent.ZENDESK.timerPath)
                }
            }
        })
        val onHasContentChanged = rememberUpdatedState(remember(viewModel) {
            { hasContent: Boolean ->
                val state = viewModel.mutableUiState
                // canGoBack mirrors the hasContent flag reported by the page client, and the state
                // is written only when that flag differs.
                if (state.value.canGoBack != hasContent) {
                    state.update { it.copy(canGoBack = hasContent) }
                }
            }
        })
        // Callback waiting for the result of an intent started from the web page.
        val pendingResultCallback = remember { mutableStateOf<((Any?) -> Unit)?>(null) }
        // The activity-result callback gets the same state holder that IntentLauncher writes, so
        // the callback stored at launch is the one the result reaches.
        val resultCallback = remember { PendingResultCallback(pendingResultCallback) }
        val resultLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult(), resultCallback)
        // Remembered without keys, so the WebView and its clients are built once; effectiveUrl is
        // captured at that moment for the help-centre check.
        val webView = remember {
            val onLoading = { loading: Boolean -> onLoadingStateChanged.value(loading) }
            val onError = { message: String -> onErrorMessageChanged.value(message) }
            val onNavigation = { hasContent: Boolean -> onHasContentChanged.value(hasContent) }
            // Mode 0 makes each link it receives go to navigateLink unless the URL contains "hc"
            // or "zendesk".
            val linkCallback = HelpCallback(viewModel, 0)
            // The link itself has gone to linkCallback; the page only declines to load it.
            val actionCallback: ExternalLinkCallback = {}
            val intentLauncher = IntentLauncher(resultLauncher, pendingResultCallback)
            WebView(context).apply {
                val webViewClient = HelpWebViewClient(
                    { onLoading },
                    { onError },
                    { onNavigation },
                    ComposeFactoryLambda(0),
                    linkCallback,
                    { url: String -> isHelpCentreUrl(effectiveUrl, url) },
                    actionCallback
                )
                // The file chooser handler needs the chrome client that is created with it.
                val chromeClientRef = Ref.ObjectRef<FileChooserClient>()
                val webChromeClient = FileChooserClient { intent ->
                    intentLauncher(intent) { uris ->
                        chromeClientRef.element?.run { filePathCallback?.onReceiveValue(uris as Array<Uri>?); filePathCallback = null }
                    }
                }
                // Assigned right after construction; until then element is null and the ?.run
                // above would skip the reply.
                chromeClientRef.element = webChromeClient
                configureWebView(
                    webView = this,
                    webViewClient = webViewClient,
                    webChromeClient = webChromeClient,
                    remoteDebuggingEnabled = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0,
                    context = context
                )
            }
        }
        // Zero content insets leave inset handling to the parts inside; the top bar and the
        // content share the same WebView and UI state.
        Scaffold(
            modifier = modifier.fillMaxSize(),
            topBar = { HelpTopBar(webView, viewModel, uiState) },
            contentWindowInsets = WindowInsets(0),
            content = { paddingValues ->
                HelpWebContent(
                    paddingValues = paddingValues,
                    webView = webView,
                    helpUrl = effectiveUrl,
                    state = uiState
                )
            }
        )
    }

    /**
     * visible only decides whether the loading indicator appears in the actions slot; tintColor
     * colours both the title and that indicator.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun showActionButton(
        visible: Boolean,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        containerColor: Color = LocalThemeColors.current.surfaceColor,
        contentColor: Color = LocalThemeColors.current.contentColor,
        tintColor: Color = LocalThemeColors.current.accentColor
    ) {
        val colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = containerColor,
            navigationIconContentColor = contentColor,
            titleContentColor = tintColor
        )
        CenterAlignedTopAppBar(
            title = HelpStyles.topBarStyle,
            modifier = modifier,
            navigationIcon = { showDismissButton(onClick) },
            actions = { TopBarContent(visible, tintColor) },
            windowInsets = WindowInsets(0),
            colors = colors
        )
    }

    @Composable
    fun showDismissButton(onClick: () -> Unit) {
        // The "HELP_CLOSE" test tag lets UI tests find the close button.
        IconButton(
            onClick = onClick,
            modifier = Modifier.testTag("HELP_CLOSE"),
            content = HelpStyles.bodyStyle
        )
    }

    @Composable
    fun showLoadingIndicator(isLoading: Boolean, color: Color) {
        // When isLoading is false nothing is emitted; otherwise a 24dp ChipDivider is drawn inside
        // 16dp of padding, with a 2dp stroke.
        if (isLoading) {
            ChipDivider(
                modifier = Modifier.padding(16.dp).size(24.dp),
                color = color,
                thickness = 2.dp
            )
        }
    }
}
