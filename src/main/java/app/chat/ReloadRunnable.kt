/*
 * Posted task that tells the forwarder's listener to show the conversation list.
 */
package app.chat

class ReloadRunnable(private val owner: ChatEventForwarder) : Runnable {
    override fun run() {
        owner.listener?.showConversationList()
    }
}
