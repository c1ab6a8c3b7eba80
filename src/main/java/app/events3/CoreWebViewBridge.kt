package app.events3

/** Hands one bridge [event] to the [bridge]'s listener; posted to the main looper. */
class CoreWebViewBridge(private val bridge: WebViewBridge, private val event: ViewEvent) : Runnable {
    override fun run() = bridge.eventListener(event)
}
