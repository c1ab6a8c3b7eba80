/*
 * Keeps queue items in order and tracks the one being processed. Cancelling removes only InQueue
 * items, either for one owner or, when given null, for all owners.
 */
package app.network.request

internal class ItemQueue {

    internal val items = ArrayList<QueueItem>()
    internal var current: QueueItem? = null

    /**
     * Marks the head item Processing, runs its onStart and records it as current, but leaves it in
     * items; returns null when the queue is empty.
     */
    internal fun dequeue(): QueueItem? {
        val item = items.firstOrNull()?.apply {
            status = QueueStatus.Processing
            onStart?.invoke()
        }
        current = item
        return item
    }

    // Removes the item linked after prev, then continues from that item's own next link
    internal fun removeChain(prev: QueueItem?) {
        val next = prev?.next ?: return
        items.remove(next)
        removeChain(next)
    }

    internal fun cancelOwner(owner: RequestType?) {
        owner?.let { activeType ->
            items.removeAll(OwnerMatchFilter(activeType))
        }
        if (owner == null) {
            items.removeAll(InQueueFilter)
        }
    }
}
