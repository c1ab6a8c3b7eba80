/*
 * Posted task that delivers the web-view-ready event to the forwarder's listener, if one is set.
 */
package app.chat

class NotifyRunnable(private val owner: ChatEventForwarder) : Runnable {
    override fun run() {
        owner.listener?.onWebViewReady()
    }
}
