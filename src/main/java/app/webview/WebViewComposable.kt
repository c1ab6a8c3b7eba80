/*
 * Builds one WebView for a composable, configured from a WebViewConfiguration and wired to the
 * caller's callbacks. Settings are applied first. An AppWebViewClient and a
 * PermissionRequestHandler are then attached through setupWebView, and last a JavaScript bridge
 * object is registered. The view is created inside remember and handed back to the caller, not
 * placed in a layout here.
 */
package app.webview

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.PermissionRequest
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import auth.Credentials
import webbridge.AnalyticsWebInterface
import webbridge.WebBridgeEvent
import webclient.AppWebViewClient
import webclient.SecurityInterception
import webclient.WebClientConfig
import websetup.setupWebView

@Composable
@SuppressLint("SetJavaScriptEnabled")
fun WebViewComposable(
    context: Context,
    configuration: WebViewConfiguration,
    onLoadingChanged: (Boolean) -> Unit,
    onError: (String) -> Unit,
    onNavigationStateChanged: (Boolean) -> Unit,
    onDownloadRequested: (String) -> Unit,
    onPageTitleReceived: (String) -> Unit,
    onPageFinished: (String, String) -> Unit,
    handleUrl: (String) -> Boolean,
    credentials: Credentials?,
    config: WebClientConfig?,
    securityInterception: SecurityInterception?,
    handleWebBridgeEvent: (WebBridgeEvent) -> Unit,
    analyticsListener: (String) -> Unit,
    scrollBarsHidden: Boolean,
    interactionHandler: () -> Unit,
    onPermissionRequested: (PermissionRequest) -> Unit
): WebView {
    // remember has no keys, so the view and every lambda captured below come from the first
    // composition; later changes to these parameters do not reach this WebView.
    val webView = remember {

        val callbacks = WebViewCallbacks(
            onLoadingChanged = onLoadingChanged,
            onError = onError,
            onNavigationStateChanged = onNavigationStateChanged,
            onDownloadRequested = onDownloadRequested,
            onPageTitleReceived = onPageTitleReceived,
            onPageFinished = onPageFinished,
            handleUrl = handleUrl,
            credentials = credentials,
            config = config,
            securityInterception = securityInterception,
            handleWebBridgeEvent = handleWebBridgeEvent,
        )
        WebView(context).apply {
            // Fills the parent in both directions, so the caller decides the visible size through
            // its own container.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            settings.apply {
                // JavaScript, DOM storage and file access follow the configuration; with the
                // defaults, file access stays off and the other two are on.
                javaScriptEnabled = configuration.enableJavaScript
                domStorageEnabled = configuration.enableDomStorage
                allowFileAccess = configuration.enableFileAccess

                // When false, the WebView's own scroll bar and overscroll settings are left
                // unchanged.
                if (scrollBarsHidden) {
                    isVerticalScrollBarEnabled = false
                    isHorizontalScrollBarEnabled = false
                    overScrollMode = View.OVER_SCROLL_NEVER
                }
            }

            // Configure WebViewClient
            val client = AppWebViewClient(
                callbacks.onLoadingChanged,
                callbacks.onError,
                callbacks.onNavigationStateChanged,
                onDownloadRequested,
                callbacks.onPageTitleReceived,
                callbacks.onPageFinished,
                handleUrl,
                mapOf(),
                handleWebBridgeEvent,
                config,
                securityInterception,
                {
                    // Back handling walks the WebView history first; only when no earlier page
                    // exists does interactionHandler run.
                    if (canGoBack()) goBack() else interactionHandler()
                }
            )

            // Configure WebChromeClient and attach both clients
            val intentHandlerWithHandler = IntentHandler
            // Attaches the client and the permission-aware chrome client, and passes the debug
            // flag and context along.
            setupWebView(
                this,
                client,
                PermissionRequestHandler(onPermissionRequested, intentHandlerWithHandler),
                configuration.isDebugEnabled,
                context
            )

            // Page scripts reach this object under the name AnalyticsWebInterface; bridge events
            // go to handleWebBridgeEvent and analytics strings go to analyticsListener.
            addJavascriptInterface(
                AnalyticsWebInterface(callbacks.handleWebBridgeEvent, analyticsListener),
                "AnalyticsWebInterface"
            )
        }
    }

    // Each recomposition returns the same remembered instance.
    return webView
}
