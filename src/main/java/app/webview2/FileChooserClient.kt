package app.webview2

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

class FileChooserClient(
    private val intentHandler: (Intent) -> Unit
) : WebChromeClient() {

    var filePathCallback: ValueCallback<Array<Uri>>? = null

    /** The screen that opened the chooser holds the page's callback now; this client lets it go. */
    fun onFileChooserShown() {
        filePathCallback = null
    }

    override fun onShowFileChooser(
        webView: WebView?,
        callback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        // Replace any pending callback
        filePathCallback?.onReceiveValue(null)
        // Answer any earlier chooser with null before dropping it, so its page is not left
        // waiting.
        filePathCallback = callback

        // Build the chooser intent
        val intent = fileChooserParams?.createIntent()

        // Attempt launch
        val launchResult = intent?.let { runCatching { intentHandler(it) } }
        // On launch failure the callback is answered with null and dropped before returning false.
        if (launchResult?.exceptionOrNull() != null) {
            // Clean up callback and fail
            filePathCallback?.onReceiveValue(null)
            filePathCallback = null
            return false
        }
        return true
    }

}
