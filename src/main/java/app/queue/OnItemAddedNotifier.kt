/*
 * Consumer that casts each visited element to QueueListener and reports item as added.
 */
package app.queue

import app.queue.NotifyingQueue.QueueListener
import java.util.function.Consumer

class OnItemAddedNotifier<E>(val item: E) : Consumer<Any> {
    override fun accept(t: Any) {
        (t as QueueListener<E>).onItemAdded(item)
    }
}
