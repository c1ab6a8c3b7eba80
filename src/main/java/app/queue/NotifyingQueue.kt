/*
 * Wraps a LinkedList as a java.util.Queue and tells registered listeners about some adds and
 * removals. offer and poll delegate to the inner list, then walk listeners with an
 * OnItemAddedNotifier or OnItemRemovedNotifier consumer; iterator, peek and size read the list
 * directly.
 */
package app.queue

import java.util.AbstractQueue
import java.util.ArrayList
import java.util.LinkedList

class NotifyingQueue<E>(
    val queue: LinkedList<E>
) : AbstractQueue<E>() {

    val listeners = ArrayList<QueueListener<E>>()

    interface QueueListener<E> {
        fun onItemAdded(e: E)
        fun onItemRemoved(e: E)
    }

    override fun iterator(): MutableIterator<E> = queue.iterator()

    override fun offer(e: E): Boolean {
        val queue = this.queue
        // Only an item offered into an empty queue triggers onItemAdded; later offers just append.
        if (queue.size == 0) {
            if (queue.offer(e)) {
                listeners.forEach(OnItemAddedNotifier(e))
                return true
            }
            return false
        }
        return queue.offer(e)
    }

    override fun peek(): E? = queue.peek()

    override fun poll(): E? {
        val queue = this.queue
        val oldHeadItem = queue.poll()
        // Listeners hear a removal only when at least one item remains afterwards.
        if (queue.size > 0) {
            listeners.forEach(OnItemRemovedNotifier(oldHeadItem))
        }
        return oldHeadItem
    }

    override val size: Int
        get() = queue.size
}
