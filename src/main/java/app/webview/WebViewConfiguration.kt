package app.webview

/**
 * Configuration object for WebView setup.
 */
data class WebViewConfiguration(
    val isDebugEnabled: Boolean = true,
    val enableJavaScript: Boolean = true,
    val enableDomStorage: Boolean = true,
    val enableFileAccess: Boolean = false,
    val userAgentSuffix: String? = null
)
