/*
 * Mutable queue entry whose status must be set before it is read; next links the entry to the
 * following one in its chain.
 */
package app.network.request

internal class QueueItem {
    lateinit var status: QueueStatus
    var onStart: (() -> Unit)? = null
    var owner: RequestType? = null
    var onComplete: (() -> Unit)? = null
    var next: QueueItem? = null
}
