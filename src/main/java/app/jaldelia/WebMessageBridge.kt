package app.jaldelia

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import java.util.Locale

/**
 * The personalised item page's messages to the app, as the store's web bridge takes them
 * (`transferWebEventToApp(eventName, messageContent)`): "openbrowser" hands a link to [onUrl],
 * "pagetitle" names the page through [onTitle]; the others are the page's own events
 * (PersonalisedWebEvent.of), for [onEvent].
 */
class WebMessageBridge(
    private val onUrl: (String) -> Boolean,
    private val onTitle: (String) -> Unit,
    private val onEvent: (PersonalisedWebEvent) -> Unit,
) {
    @JavascriptInterface
    fun transferWebEventToApp(eventName: String, messageContent: String) {
        // Bridge calls arrive on a WebView thread; the handlers run on the main looper.
        val handler = Handler(Looper.getMainLooper())
        when (eventName.lowercase(Locale.ROOT)) {
            "openbrowser" -> handler.post { onUrl(messageContent) }
            "pagetitle" -> handler.post { onTitle(messageContent) }
            else -> handler.post { onEvent(PersonalisedWebEvent.of(eventName, messageContent)) }
        }
    }
}
