/*
 * Receives the chat events relayed by AgentChatController; requestSecret and requestIdentityToken
 * answer asynchronously through a Result callback, which the controller turns into a script
 * resolving the page's pending callback.
 */
package app.chat

import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView

interface AgentChatListener {
    fun onAgentMessageEnd()

    fun onConversationStart(conversationID: String)

    fun showConversationList()

    fun hideConversationList()

    fun onExternalAgentJoin(agentName: String?, agentImageUrl: String?)

    fun onSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?)

    fun transferData(data: TransferData)

    fun requestSecret(name: String, callback: (Result) -> Unit)

    fun requestIdentityToken(callback: (Result) -> Unit)

    fun setOpen(isOpen: Boolean)

    fun endChat()

    fun shouldOverrideUrl(uri: Uri): Boolean

    fun onWebViewReady()
}
