/*
 * Feeds the help centre's page lifecycle into state holders. Each provider is invoked to obtain a
 * function, which is cast and called with the new loading flag, error text or back availability.
 * Page start and finish both set the loading flag and run the page script on the view, while
 * errors clear it. Every link tap is reported to onUrlIntercepted before isInternalUrl decides
 * whether the WebView keeps it.
 */
package app.helpcenter.webview

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.help2.HelpCallback
import app.help2.ExternalLinkCallback
import app.state.ItemValueProvider
import app.state.SourceValueProvider
import app.logging.AppLogger

/**
 * HelpWebViewClient — WebViewClient for the help centre: reports loading state,
 * server errors and back-navigation availability, and hands URLs that fail the
 * allowlist to [onExternalLink] instead of loading them.
 */
class HelpWebViewClient(
    private val loadingState: SourceValueProvider,
    private val onError: ItemValueProvider,
    private val onNavigationChanged: SourceValueProvider,
    private val onPageReadyScript: ComposeFactoryLambda,
    private val onUrlIntercepted: HelpCallback,
    private val isInternalUrl: (String) -> Boolean,
    private val onExternalLink: ExternalLinkCallback
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        AppLogger.tag("HelpWebViewClient")
        AppLogger.log("onPageFinished")

        (loadingState.invoke() as (Boolean) -> Unit).invoke(false)

        if (view != null) {
            (onNavigationChanged.invoke() as (Boolean) -> Unit).invoke(view.canGoBack())
            onPageReadyScript(view)
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        AppLogger.tag("HelpWebViewClient")
        AppLogger.log("onPageStarted")

        (loadingState.invoke() as (Boolean) -> Unit).invoke(true)
        // The script runs here and again in onPageFinished, so each page load injects it twice.
        if (view != null) { onPageReadyScript(view) }
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        e: WebResourceError?
    ) {
        super.onReceivedError(view, request, e)
        val error = "Error loading: ${e?.description ?: "Unknown error"}"

        AppLogger.tag("HelpWebViewClient")
        AppLogger.log("OnReceivedError")
        AppLogger.tag("HelpWebViewClient")
        AppLogger.log(error)

        // The check != false also accepts a null request. A failed subframe resource doesn't raise
        // the error, but an unknown request does.
        if (request?.isForMainFrame != false) (onError.invoke() as (String) -> Unit).invoke(error)
        (loadingState.invoke() as (Boolean) -> Unit).invoke(false)

        if (view != null) { (onNavigationChanged.invoke() as (Boolean) -> Unit).invoke(view.canGoBack()) }
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        val status = errorResponse?.statusCode
        // Only 500 and 503 main-frame responses report an error, so a 404, for example, leaves the
        // page shown. The message falls back to the numeric status when reasonPhrase is null.
        if (request?.isForMainFrame != false && ((status == 500) || (status == 503))) {
            (onError.invoke() as (String) -> Unit).invoke("Error loading: ${errorResponse?.reasonPhrase ?: status}")
        }
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // A null request or URL returns false, letting the WebView load normally.
        val urlString = request?.url?.toString() ?: return false

        onUrlIntercepted.invoke(urlString)

        // Only allow internal URLs to load in WebView
        return if (isInternalUrl(urlString)) { false }
        else {
            // Returning true stops the WebView from loading the URL. onExternalLink receives no
            // URL, so it gets nothing about this one.
            onExternalLink.invoke()
            true
        }

    }
}
