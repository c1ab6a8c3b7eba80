/*
 * Runs setOpen(enabled) on the controller's listener; skipped when listener is null.
 */
package app.chat

class ControllerEnabledRunnable(
    val controller: ChatController,
    val enabled: Boolean
) : Runnable {
    override fun run() {
        controller.listener?.setOpen(enabled)
    }
}
