/*
 * Serializable pairing of an item id with an epoch-millisecond timestamp.
 */
package app.bag.timestamplogger

import kotlinx.serialization.Serializable

@Serializable
data class ItemTimestamp(
    val timestamp: Long,
    val itemId: String,
)
