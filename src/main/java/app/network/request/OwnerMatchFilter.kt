/*
 * Predicate that matches items belonging to one owner that are still InQueue.
 */
package app.network.request

internal class OwnerMatchFilter(private val owner: RequestType) : (QueueItem) -> Boolean {
    override fun invoke(queueItem: QueueItem): Boolean {
        return queueItem.owner == owner && queueItem.status == QueueStatus.InQueue
    }
}
