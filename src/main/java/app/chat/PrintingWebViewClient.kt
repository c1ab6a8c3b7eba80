/*
 * Sends a page to the system print service once it finishes loading, then drops the shared WebView
 * reference.
 */
package app.chat

import android.content.Context
import android.print.PrintAttributes
import android.print.PrintManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import kotlin.jvm.internal.Ref

class PrintingWebViewClient(
    private val controller: AgentChatController,
    private val webViewRef: Ref.ObjectRef<WebView?>
) : WebViewClient() {

    /**
     * Returning false keeps every navigation inside this WebView.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean = false

    override fun onPageFinished(view: WebView, url: String?) {
        val manager = controller.context.getSystemService(Context.PRINT_SERVICE) as? PrintManager
        manager?.print(
            "Chat Transcript",
            view.createPrintDocumentAdapter("Chat Transcript"),
            PrintAttributes.Builder().build()
        )
        // The reference is cleared even when no PrintManager is available.
        webViewRef.element = null
    }
}
