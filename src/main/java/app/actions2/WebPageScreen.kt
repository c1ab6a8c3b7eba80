/*
 * Hosts an Android WebView inside a Compose screen and routes its page, file-chooser and
 * JavaScript events into a Koin-provided JaldeLiaModel. WebViewScreen gets the view model from a
 * store keyed by the custom data's uuid and option. It builds the WebView once per context and
 * uuid and wires a WebViewClient, a FileChooserClient and a WebMessageBridge to the view model.
 * PersonalisedWebScreen then draws the cached view and reports WebViewEvent values, which are
 * mapped to the caller's callbacks. File picks pass from the chrome client through a launcher,
 * whose result completes the pending callback kept in shared state.
 */
package app.actions2

import android.content.pm.ApplicationInfo
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import android.graphics.Bitmap
import app.pdp.state.CustomProductData
import app.jaldelia.WebViewEvent
import app.jaldelia.PersonalisedWebScreen
import app.jaldelia.JaldeLiaModel
import app.jaldelia.WebMessageBridge
import app.jaldelia.handleWebBridgeEvent
import app.jaldelia.WebScreenStyle
import app.viewmodelstore.rememberViewModelStoreOwner
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebViewClient
import app.webview2.FileChooserClient
import app.biometricauth.configureWebView
import app.webview3.rememberFileChooserLauncher
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import uk.co.welnevio.android.R

@Composable
fun WebViewScreen(
    url: String?,
    baseUrl: String?,
    customData: CustomProductData?,
    pageTitle: String,
    onClose: () -> Unit,
    onProgressChanged: (Int, Boolean) -> Unit = { _, _ -> },
    onSuccess: (() -> Unit)?,
    showTopHeader: Boolean,
    showBottomTab: Boolean = false,
    themeCustomFont: Boolean = false,
    showBackArrow: Boolean = true,
    isShowLing: Boolean = false,
    screenStyle: WebScreenStyle? = null,
) {
    // Each item gets its own view model store, keyed by its id and type
    val viewModelStoreOwner = rememberViewModelStoreOwner("${customData?.uuid}-${customData?.option}")
    // pageTitle, url and customData are passed as constructor parameters, and the same store owner
    // yields the same instance across recompositions.
    val viewModel = koinViewModel<JaldeLiaModel>(
        viewModelStoreOwner = viewModelStoreOwner,
        parameters = { parametersOf(pageTitle, url, customData) }
    )

    // The WebView client below is remembered and outlives recompositions, so these delegates make
    // it call the handlers from the latest composition rather than those captured when the view
    // was built.
    val onLoadingChanged by rememberUpdatedState(viewModel::onWebViewLoadingChanged)
    val onWebViewError by rememberUpdatedState(viewModel::onWebViewError)
    val onNavigationStateChanged by rememberUpdatedState(viewModel::onWebViewNavigationStateChanged)
    val onPageFinished by rememberUpdatedState(viewModel::onPageFinished)
    val handleUrl by rememberUpdatedState(viewModel::handleUrl)

    val webViewInitializer = {}
    val context = LocalView.current.context
    // Holds the callback the WebView supplied for the current file request until the launcher
    // returns.
    val filePathCallback = remember { mutableStateOf<ValueCallback<Array<Uri>>?>(null) }
    val fileChooserLauncher = rememberFileChooserLauncher { uris ->
        filePathCallback.value?.onReceiveValue(uris)
        // Clearing it after delivery means each request's callback is answered only once.
        filePathCallback.value = null
    }

    // The view is rebuilt only when context or the uuid changes, with a null uuid keyed as an
    // empty string; baseUrl, isShowLing and the other parameters are read only at build time.
    val webView = remember(context, webViewInitializer, customData?.uuid ?: "") {
        val onBridgeUrl = { bridgeUrl: String -> viewModel.handleUrl(bridgeUrl) }
        val onBridgeTitle = { title: String -> viewModel.onPageTitleReceived(title) }
        // Opens the picker for any MIME type and stores the callback that the launcher result will
        // complete.
        val openFileChooser: (ValueCallback<Array<Uri>>?) -> Unit = { callback ->
            fileChooserLauncher.launch("*/*")
            filePathCallback.value = callback
        }

        val view = WebView(context)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        view.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            allowFileAccess = false
        }
        if (isShowLing) {
            view.isVerticalScrollBarEnabled = false // 禁用垂直滚动条
            view.isHorizontalScrollBarEnabled = false // 禁用水平滚动条
            view.overScrollMode = View.OVER_SCROLL_NEVER
        }

        // Maps page lifecycle callbacks onto the view model: loading starts on page start and ends
        // on page finish.
        val client = object : WebViewClient() {
            override fun onPageStarted(v: WebView, url: String?, favicon: Bitmap?) = onLoadingChanged(true)
            override fun onReceivedError(v: WebView, request: WebResourceRequest, error: WebResourceError) {
                // Only main-frame failures reach the view model; failed subresources such as
                // images are ignored.
                if (request.isForMainFrame) onWebViewError(error.description.toString())
            }
            override fun shouldOverrideUrlLoading(v: WebView, request: WebResourceRequest): Boolean {
                val requestedUrl = request.url.toString()
                // A request equal to baseUrl closes the screen and returns true so the WebView
                // does not load it; a null baseUrl never matches, so handleUrl alone decides, and
                // true from it also stops the load.
                if (requestedUrl == baseUrl) onClose()
                return requestedUrl == baseUrl || handleUrl(requestedUrl)
            }
            override fun onPageFinished(v: WebView, finishedUrl: String?) {
                onLoadingChanged(false)
                // canGoBack is read once loading has finished so the reported back state reflects
                // the finished page; a null finished URL is passed as an empty string.
                val canGoBack = view.canGoBack()
                onPageFinished(finishedUrl.orEmpty(), baseUrl)
                onNavigationStateChanged(canGoBack)
            }
        }
        // The chrome client's file chooser callback refers back to the client itself
        lateinit var chromeClient: FileChooserClient
        // The lambda's argument is ignored; the callback comes from the client's own
        // filePathCallback field.
        chromeClient = FileChooserClient { _ ->
            openFileChooser(chromeClient.filePathCallback)
            chromeClient.onFileChooserShown()
        }
        // The debug flag is true only when the app's FLAG_DEBUGGABLE bit is set.
        configureWebView(view, client, chromeClient, (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0, context)
        // Pages reach the app through the JavaScript object AndroidBridge, which forwards URLs,
        // titles and other bridge events to the view model.
        view.addJavascriptInterface(WebMessageBridge(onBridgeUrl, onBridgeTitle) { viewModel.handleWebBridgeEvent(it) }, "AndroidBridge")
        view
    }

    // Resize forwards height and the message-bus flag to onProgressChanged, and ClearFocus is
    // deliberately ignored.
    PersonalisedWebScreen(
        viewModel,
        { event: WebViewEvent ->
            when (event) {
                is WebViewEvent.Close -> onClose()
                is WebViewEvent.Success -> onSuccess?.invoke()
                is WebViewEvent.Resize -> onProgressChanged(event.height, event.isFromMessageBus)
                is WebViewEvent.ClearFocus -> {}
            }
        },
        showTopHeader,
        showBackArrow,
        showBottomTab,
        themeCustomFont,
        screenStyle,
        { webView },
    )
}

/**
 * Renders nothing when path is null; otherwise shows the web screen with 16 dp horizontal padding
 * and fixed header, tab, font and scroll options.
 */
@Composable
fun PersonalItemPage(
    path: String?,
    baseUrl: String?,
    customData: CustomProductData?,
    titleRes: Int = R.string.webview_title_personal_item,
    onSuccess: () -> Unit,
    onClose: () -> Unit,
) {
    if (path != null) {
        Box(modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
            // onProgressChanged keeps its default no-op here, so resize events are dropped, and
            // screenStyle stays null.
            WebViewScreen(
                url = path,
                baseUrl = baseUrl,
                customData = customData,
                pageTitle = stringResource(titleRes),
                onClose = onClose,
                onSuccess = onSuccess,
                showTopHeader = true,
                showBottomTab = true,
                themeCustomFont = true,
                isShowLing = true
            )
        }
    }
}
