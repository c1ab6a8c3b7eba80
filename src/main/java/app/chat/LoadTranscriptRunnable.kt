/*
 * Builds a throwaway WebView that POSTs data to a URL and hands it to PrintingWebViewClient, which
 * prints the loaded page and then clears the shared reference.
 */
package app.chat

import android.os.Build
import android.webkit.WebSettings
import android.webkit.WebView
import kotlin.jvm.internal.Ref

class LoadTranscriptRunnable(
    private val controller: AgentChatController,
    private val url: String,
    private val data: String,
    private val webViewRef: Ref.ObjectRef<WebView?>
) : Runnable {
    override fun run() {
        val context = controller.context
        // WebView.startSafeBrowsing is only available from API 27 (O_MR1).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            WebView.startSafeBrowsing(context, SafeBrowsingCallback())
        }

        val wv = WebView(context).apply {
            with(settings) {
                allowFileAccess = false
                allowFileAccessFromFileURLs = false
                allowUniversalAccessFromFileURLs = false
                allowContentAccess = false
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            }
            webViewClient = PrintingWebViewClient(controller, webViewRef)
            postUrl(url, data.toByteArray(Charsets.UTF_8))
        }
        // Storing the WebView in the shared ref keeps it reachable until PrintingWebViewClient
        // clears it after printing.
        webViewRef.element = wv
    }
}
