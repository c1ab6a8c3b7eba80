/*
 * Runnable whose kind selects the action: 0 tells the forwarder's listener to hide the
 * conversation list, and any other value executes a PendingTask.
 */
package app.chat

import tasks.PendingTask

class ForwardRunnable(private val owner: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (owner as ChatEventForwarder).listener?.hideConversationList()
            else -> (owner as PendingTask).execute()
        }
    }
}
