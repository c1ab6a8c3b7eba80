/*
 * Bundles the page-event callbacks, credentials and client settings that a WebView client needs
 * into one value that can be passed around.
 */
package app.webview

import auth.Credentials
import webbridge.WebBridgeEvent
import webclient.SecurityInterception
import webclient.WebClientConfig

/**
 * isAuth0Enabled defaults to false and is the only field with a default.
 */
data class WebViewCallbacks(
    val onLoadingChanged: (Boolean) -> Unit,
    val onError: (String) -> Unit,
    val onNavigationStateChanged: (Boolean) -> Unit,
    val onDownloadRequested: (String) -> Unit,
    val onPageTitleReceived: (String) -> Unit,
    val onPageFinished: (String, String) -> Unit,
    val handleUrl: (String) -> Boolean,
    val credentials: Credentials?,
    val isAuth0Enabled: Boolean = false,
    val config: WebClientConfig?,
    val securityInterception: SecurityInterception?,
    val handleWebBridgeEvent: (WebBridgeEvent) -> Unit,
)
