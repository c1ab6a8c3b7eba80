/*
 * Immutable web view screen state; with every field defaulted, WebViewState() is not loading and
 * has no error.
 */
package app.webview3

import app.network3.Request

data class WebViewState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val currentRequest: Request? = null,
    val canGoBack: Boolean = false,
    val pageTitle: String = "",
    val isLoggedIn: Boolean = false
)
