/*
 * Contract for components that may answer a WebView resource request themselves, returning null to
 * decline.
 */
package app.webview2

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse

interface RequestInterceptor {
    @Throws(InterruptedException::class)
    fun intercept(request: WebResourceRequest?): WebResourceResponse?
    fun isEnabled(): Boolean
}
