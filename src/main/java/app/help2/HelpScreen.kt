package app.help2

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
import app.helpcenter.webview.FileChooserHandler
import app.helpcenter.webview.HelpUrlCallback
import app.helpcenter.webview.HelpWebViewClient
import app.helpcenter.webview.WebViewClientCallback
import app.slider.CloseIcons
import app.slider.IconTints
import app.theme.ThemeUtils.LocalPalette as LocalThemeColors
import app.theme.ThemeUtils
import app.ui.buttons.ClickableCard
import app.webchrome.HelpWebChromeClient
import app.webview3.configureWebView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update

object HelpScreen {

    @Composable
    fun showHelpPage(modifier: Modifier = Modifier, helpUrl: String?) {
        // Throws IllegalStateException when no ViewModelStoreOwner is available.
        val owner = checkNotNull(ViewModelOwnerHolder.currentOwner()) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        val extras = i30.a_2.a(owner)
        val scope = r20.a_2.a()
        val viewModel = i30.b_2.a(
            HelpViewModel::class,
            owner.viewModelStore,
            null,
            extras,
            scope,
            null
        ) as HelpViewModel
        // A null helpUrl falls back to the view model's default.
        val effectiveUrl = helpUrl ?: viewModel.defaultHelpUrl
        val uiState = viewModel.stateFlow.collectAsState()
        val context = LocalContext.current
        // The WebView below is created once, so its lambdas read these State holders at call time
        // to reach the latest callbacks.
        val onLoadingStateChanged = rememberUpdatedState(remember(viewModel) {
            { loading: Boolean ->
                val state = viewModel.mutableUiState
                // Writes only when the value actually changes.
                if (state.value.isLoading != loading) {
                    state.update { it.copy(isLoading = loading) }
                }
                // Starting a new load clears an error left by an earlier one.
                if (loading && state.value.errorMessage != null) {
                    state.update { it.copy(errorMessage = null) }
                }
                // The page finished loading without an error.
                if (!state.value.isLoading && state.value.errorMessage == null) {
                    // An error ends the same trace in onErrorMessageChanged.
                    viewModel.loadTracer.stopTrace(LoadTimerEvent.ZENDESK.traceName())
                }
            }
        })
        val onErrorMessageChanged = rememberUpdatedState(remember(viewModel) {
            { msg: String ->
                val state = viewModel.mutableUiState
                // isLoading is cleared in the same update, so the trace is also stopped when
                // loading fails.
                state.update { it.copy(isLoading = false, errorMessage = msg) }
                if (!state.value.isLoading) {
                    viewModel.loadTracer.stopTrace(LoadTimerEvent.ZENDESK.traceName())
                }
            }
        })
        val onHasContentChanged = rememberUpdatedState(remember(viewModel) {
            { hasContent: Boolean ->
                val state = viewModel.mutableUiState
                if (state.value.canGoBack != hasContent) {
                    state.update { it.copy(canGoBack = hasContent) }
                }
            }
        })
        // Callback waiting for the result of an intent started from the web page.
        val pendingResultCallback = remember { mutableStateOf<((Any?) -> Unit)?>(null) }
        // Shares pendingResultCallback with IntentLauncher, which sets it before each launch.
        val resultCallback = remember { PendingResultCallback(pendingResultCallback) }
        val resultLauncher = ThemeUtils.launcherOf(resultCallback)
        // This remember has no keys, so the WebView and its clients are built once; effectiveUrl
        // and the callbacks made here are captured at that moment.
        val webView = remember {
            val onLoading = { loading: Boolean -> onLoadingStateChanged.value(loading) }
            val onError = { message: String -> onErrorMessageChanged.value(message) }
            val onNavigation = { hasContent: Boolean -> onHasContentChanged.value(hasContent) }
            val linkCallback = HelpCallback(viewModel, 0)
            val actionCallback = HelpActionCallback(viewModel, 0)
            val intentLauncher = IntentLauncher(resultLauncher, pendingResultCallback)
            WebView(context).apply {
                val webViewClient = HelpWebViewClient(
                    onLoading,
                    onError,
                    onNavigation,
                    WebViewClientCallback(0),
                    linkCallback,
                    HelpUrlCallback(effectiveUrl, 0),
                    actionCallback
                )
                // The file chooser handler needs the chrome client that is created with it.
                val chromeClientRef = Ref.ObjectRef<HelpWebChromeClient>()
                // The handler is built before the chrome client exists, so it gets a reference
                // that is filled in on the next line and must not be read during construction.
                val webChromeClient = HelpWebChromeClient(FileChooserHandler(intentLauncher, chromeClientRef))
                chromeClientRef.element = webChromeClient
                configureWebView(
                    webView = this,
                    webViewClient = webViewClient,
                    webChromeClient = webChromeClient,
                    domStorageEnabled = true,
                    context = context
                )
            }
        }
        Scaffold(
            modifier = h2.k4_2.c(modifier, z4.x2_2.a_6, h2.j4_2(0)),
            topBar = { HelpTopBar(webView, viewModel, uiState) },
            contentWindowInsets = h2.u0_2(0),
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
        // The dismiss button sits at the start, the title in the middle, and the loading indicator
        // in the actions slot.
        CenterAlignedTopAppBar(
            title = HelpStyles.topBarStyle,
            modifier = modifier,
            navigationIcon = { showDismissButton(onClick) },
            actions = { TopBarContent(visible, tintColor) },
            windowInsets = h2.f4_2.a(0),
            colors = colors
        )
    }

    @Composable
    fun showDismissButton(onClick: () -> Unit) {
        val icon = CloseIcons.defaultIcon
        ClickableCard(
            onClick = onClick,
            modifier = IconTints.close,
            content = HelpStyles.bodyStyle
        )
    }

    @Composable
    fun showLoadingIndicator(isLoading: Boolean, color: Color) {
        // Nothing is drawn when isLoading is false.
        if (isLoading) {
            ChipDivider(
                modifier = Modifier.padding(16.dp).size(24.dp),
                color = color,
                strokeWidth = 2
            )
        }
    }
}
