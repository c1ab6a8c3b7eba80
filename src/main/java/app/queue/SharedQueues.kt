/*
 * Holds one process-wide NotifyingQueue of string maps, backed by a LinkedList.
 */
package app.queue

import java.util.LinkedList

object SharedQueues {

    val queue: NotifyingQueue<Map<String, String?>> = NotifyingQueue(LinkedList())
}
