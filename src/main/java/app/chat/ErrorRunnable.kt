/*
 * Posted task that delivers an external-agent-join event, message and then join time, to the
 * forwarder's current listener.
 */
package app.chat

class ErrorRunnable(
    private val owner: ChatEventForwarder,
    private val first: String,
    private val second: String
) : Runnable {
    override fun run() {
        owner.listener?.onExternalAgentJoin(first, second)
    }
}
