/*
 * Hands WebView permission requests to a supplied callback instead of the base chrome client.
 */
package app.webview

import android.content.Intent
import android.webkit.PermissionRequest
import webclient.BaseWebChromeClient

class PermissionRequestHandler(
    private val onPermissionRequested: (PermissionRequest) -> Unit,
    intentHandlerWithHandler: (Intent) -> Unit,
) : BaseWebChromeClient(intentHandlerWithHandler) {
    override fun onPermissionRequest(request: PermissionRequest?) {
        // Only a null request reaches the base class, since let returns a non-null Unit otherwise.
        request?.let {
            onPermissionRequested(it)
        } ?: super.onPermissionRequest(request)
    }
}
