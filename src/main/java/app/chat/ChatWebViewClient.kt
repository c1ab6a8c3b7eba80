package app.chat

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class ChatWebViewClient(
    private val controller: FileChooserHandler,
    private val agentConfig: AgentConfig,
    private val listener: ChatListener?
) : WebViewClient() {

    /**
     * Set once the main page fails and never reset, so later finishes never mark the page ready.
     */
    private var errored = false

    private fun showErrorPage(view: WebView?) {
        view?.loadUrl("about:blank")

        controller.pageReady = false
        errored = true
        controller.contentView?.visibility = View.GONE

        // Readiness is signalled even on this error path, after the content view is hidden.
        listener?.onWebViewReady()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        // Case-sensitive substring match against the chat URL. Pages that don't match never mark
        // readiness.
        if (!url.toString().contains(agentConfig.url, ignoreCase = false)) {
            return
        }

        // Ignore the finish notification once an error page has replaced the chat.
        if (errored) {
            return
        }

        controller.pageReady = true
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        val requestUrl = request.url.toString()
        // Only failed requests whose URL contains the chat URL show the error page; other resource
        // errors are ignored.
        if (!requestUrl.contains(agentConfig.url, ignoreCase = false)) {
            return
        }
        Log.e("AgentChatController", "Received error trying to load the main URL")
        showErrorPage(view)
    }

    @SuppressLint("WebViewClientOnReceivedSslError")
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // First check if someone else is handling SSL errors for this controller.
        val listener = listener
        if (listener != null) {
            Log.w("AgentChatController", "Delegating SSL error handling to conversation listener")
            // The listener then decides whether to call proceed or cancel on handler.
            listener.onSslError(view, handler, error)
            return
        }

        // Default logic when no one else is listening
        handler?.cancel()
        // Show the error page when we receive an error for the main page
        if (error?.url?.contains(agentConfig.url, ignoreCase = false) == true) {
            showErrorPage(view)
        }
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // With no request there is nothing to decide, so the WebView loads normally.
        val url: Uri = request?.url ?: return false

        // This logic only handles the case where we're navigating to an entirely different domain
        // from the chat. Everything else works normally in the in-chat WebView.
        val agentUrl = Uri.parse(agentConfig.url)

        // Only do this if this is the main frame. This prevents
        // iFrame embedded content from launching the browser
        if (request.isForMainFrame && (url.host != agentUrl.host || url.scheme != agentUrl.scheme)) {
            // Clients can opt to take control of this logic.
            if (listener?.shouldOverrideUrl(url) == true) {
                return true
            }

            val intent = Intent(Intent.ACTION_VIEW, url).apply {
                // This flag is required when the WebView's context is not an Activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            val context: Context? = view?.context
            if (context != null) {
                // The launch is posted, but true is returned now so the WebView never loads the
                // URL.
                Handler(Looper.getMainLooper()).post(IntentRunnable(0, context, intent))
                return true
            }
        }
        // This is also reached when context is null, and then the WebView loads the external URL
        // itself.
        return false
    }
}
