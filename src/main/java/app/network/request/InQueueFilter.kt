/*
 * Predicate that matches queue items whose status is still InQueue.
 */
package app.network.request

internal object InQueueFilter : (QueueItem) -> Boolean {
    override fun invoke(queueItem: QueueItem): Boolean {
        return queueItem.status == QueueStatus.InQueue
    }
}
