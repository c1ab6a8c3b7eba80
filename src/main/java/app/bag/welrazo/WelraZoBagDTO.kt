/*
 * Serializable bag response with a success flag, nullable message and basket items.
 */
package app.bag.welrazo

import kotlinx.serialization.Serializable

@Serializable
data class WelraZoBagDTO(
    val isSuccess: Boolean,
    val message: String?,
    val basketItems: List<BasketItemDTO>
)
