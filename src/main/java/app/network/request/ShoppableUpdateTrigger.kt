/*
 * Invoked as a callback, it enqueues a ClientAutomatedShoppableUpdate item through the manager.
 */
package app.network.request

import app.network.request.QueueItemOwner.ClientAutomatedShoppableUpdate

internal class ShoppableUpdateTrigger(private val manager: PeltedorDataManager) : (() -> Unit) {
    override fun invoke() {
        manager.enqueue(ClientAutomatedShoppableUpdate)
    }
}
