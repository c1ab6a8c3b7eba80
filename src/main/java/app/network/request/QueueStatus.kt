package app.network.request

/** A queued request waits (InQueue) until the queue hands it out (Processing). */
internal enum class QueueStatus {
    InQueue,
    Processing,
}
