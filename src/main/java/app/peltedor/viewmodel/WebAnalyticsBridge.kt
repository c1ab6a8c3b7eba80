package app.peltedor.viewmodel

import android.webkit.JavascriptInterface
import app.logging.AppLogger

/**
 * Receives analytics events pushed from JavaScript in the WebView and forwards
 * their JSON parameters to the provided handleWebAnalyticsEvent lambda.
 */
class WebAnalyticsBridge(
    private val handleWebAnalyticsEvent: (String) -> Unit
) {

    /**
     * Exposes push to page JavaScript; WebView calls it on a background thread, not the main
     * thread.
     */
    @JavascriptInterface
    fun push(jsonParams: String) {
        AppLogger.info("event: push, params: $jsonParams")

        handleWebAnalyticsEvent(jsonParams)

    }
}
