/*
 * One-off web view effects; only RequestPermissionForDownload carries data, the URL concerned.
 */
package app.webview3

sealed class WebViewEffect {
    object ClosePage : WebViewEffect()
    data class RequestPermissionForDownload(val url: String) : WebViewEffect()
    data object ShowPermissionError : WebViewEffect()
    object DismissDialog : WebViewEffect()
}
