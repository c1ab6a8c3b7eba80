/*
 * Runs endChat() on the controller's listener, if one is set.
 */
package app.chat

class ControllerViewRunnable(
    val controller: ChatController
) : Runnable {
    override fun run() {
        controller.listener?.endChat()
    }
}
