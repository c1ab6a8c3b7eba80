/*
 * Relays chat callbacks to an optional listener and moves most of them onto the main thread. Each
 * event is wrapped in a small Runnable that is posted to a main-looper Handler, and the Runnable
 * reads the listener again when it runs. SSL errors are delivered synchronously if the caller is
 * already on the main thread, and they are cancelled when no listener exists. URL override checks
 * must be called on the main thread and return false when there is no listener.
 */
package app.chat

import android.net.Uri
import android.net.http.SslError
import android.os.Handler
import android.os.Looper
import android.webkit.SslErrorHandler
import android.webkit.WebView
import app.cyvotra.PersonalShopperViewModel

class ChatEventForwarder(listener: PersonalShopperViewModel?) : ChatListener {
    /**
     * Typed as ChatListener so the posted runnables can call through it; when it is null, most
     * forwarded events do nothing.
     */
    val listener: ChatListener? = listener
    private val handler = Handler(Looper.getMainLooper())

    override fun onSslError(webView: WebView?, handler: SslErrorHandler?, error: SslError?) {
        val listener = listener
        if (listener == null) {
            // With no listener to decide, the pending SSL connection is cancelled rather than left
            // waiting.
            handler?.cancel()
            return
        }

        // Already on the main thread: deliver synchronously.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            listener.onSslError(webView, handler, error)
            return
        }

        this.handler.post(SslErrorRunnable(listener, webView, handler, error, 0))
    }

    override fun onConversationStart(appGuid: String) {
        handler.post(ConversationStartRunnable(this, appGuid))
    }

    override fun onWebViewReady() {
        handler.post(NotifyRunnable(this))
    }

    override fun onAgentMessageEnd() {
        handler.post(ResumeRunnable(this))
    }

    override fun hideConversationList() {
        handler.post(ForwardRunnable(this, 0))
    }

    override fun showConversationList() {
        handler.post(ReloadRunnable(this))
    }

    override fun endChat() {
        handler.post(ControllerViewRunnable(this))
    }

    override fun onExternalAgentJoin(message: String, joinedAt: String) {
        handler.post(ErrorRunnable(this, message, joinedAt))
    }

    override fun transferData(transferData: TransferData) {
        handler.post(TransferRunnable(this, transferData))
    }

    override fun requestSecret(url: String, callback: SecretCallback) {
        handler.post(RequestSecretRunnable(this, url, callback))
    }

    override fun requestIdentityToken(callback: IdentityTokenCallback) {
        handler.post(DispatchRunnable(0, this, callback))
    }

    override fun setOpen(open: Boolean) {
        handler.post(ControllerEnabledRunnable(this, open))
    }

    override fun shouldOverrideUrl(uri: Uri?): Boolean {
        // The WebView needs this answer synchronously, so it cannot be posted; calls from other
        // threads fail fast instead.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw IllegalStateException("onLinkClick must be called on the main thread")
        }

        val listener = listener ?: return false
        return listener.shouldOverrideUrl(uri)
    }
}
