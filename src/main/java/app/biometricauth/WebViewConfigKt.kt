/*
 * Sets up a WebView for the app's pages. It turns on JavaScript and DOM storage, fits wide pages
 * to the screen, allows pinch zoom, forces a mobile user agent and attaches the given clients.
 */
package app.biometricauth

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.webview2.FileChooserClient

@SuppressLint("SetJavaScriptEnabled")
fun configureWebView(
    webView: WebView,
    webViewClient: WebViewClient,
    webChromeClient: FileChooserClient,
    remoteDebuggingEnabled: Boolean,
    context: Context
) {
    webView.settings.apply {
        javaScriptEnabled = true
        domStorageEnabled = true
        loadWithOverviewMode = true
        useWideViewPort = true
        setSupportZoom(true)
        builtInZoomControls = true
        // Pinch zoom stays enabled, but the on-screen zoom buttons are hidden.
        displayZoomControls = false
        // " Mobile" is appended only when the default agent lacks that word in any letter case.
        // For example, "X mobile" stays as it is, while "X" becomes "X Mobile".
        userAgentString = WebSettings.getDefaultUserAgent(context).let { ua ->
            if (!ua.contains("Mobile", ignoreCase = true)) "$ua Mobile" else ua
        }
    }
    webView.webViewClient = webViewClient
    webView.webChromeClient = webChromeClient
    // setWebContentsDebuggingEnabled is static, so it applies to every WebView in the process.
    // Passing false here leaves the current setting unchanged rather than turning debugging off.
    if (remoteDebuggingEnabled) {
        WebView.setWebContentsDebuggingEnabled(true)
    }
}
