/*
 * Holds one tracked event for serialization; only eventType is required, and every other field
 * defaults to null or an empty list when absent.
 */
package app.rendavo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The property requestID is read and written under the key requestId.
 */
@Serializable
data class Event(
    val eventType: RendavoEventType,
    val account: String? = null,
    val domain: String? = null,
    val instance: String? = null,
    @SerialName("requestId")
    val requestID: String? = null,
    val actionTypes: List<ActionType> = emptyList(),
    val pageType: RendavoPageType? = null,
    val url: String? = null,
    val products: List<String> = emptyList(),
    val cartLines: List<CartLine> = emptyList()
)
