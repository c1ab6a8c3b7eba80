/*
 * Serializable bag update request; SerialName maps each property to a capitalized JSON key, and
 * the quantity is sent as a string.
 */
package app.bag.welrazo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WelraZoBagUpdateRequestDTO(
    @SerialName("ItemId")
    val itemId: String,
    @SerialName("ItemSize")
    val itemSize: String,
    @SerialName("Quantity")
    val quantity: String,
    @SerialName("IsUpateRequest")
    val isUpdateRequest: Boolean,
    @SerialName("ItemNumber")
    val itemNumber: String
)
