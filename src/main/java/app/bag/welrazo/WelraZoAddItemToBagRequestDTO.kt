/*
 * Serializable request body naming the item and size to add to the bag.
 */
package app.bag.welrazo

import kotlinx.serialization.Serializable

@Serializable
data class WelraZoAddItemToBagRequestDTO(
    val itemNumber: String,
    val itemSize: String
)
