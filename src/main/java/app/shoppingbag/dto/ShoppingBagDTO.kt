/*
 * Top-level bag payload: session and visitor IDs are null when absent, and a missing Bag key falls
 * back to a default-constructed ShoppingBagContentDTO.
 */
package app.shoppingbag.dto

@kotlinx.serialization.Serializable
data class ShoppingBagDTO(
    @kotlinx.serialization.SerialName(value = "SessionID")
    val sessionID: kotlin.String? = null,
    @kotlinx.serialization.SerialName(value = "VisitorID")
    val visitorID: kotlin.String? = null,
    @kotlinx.serialization.SerialName(value = "Bag")
    val bag: app.shoppingbag.dto.ShoppingBagContentDTO = app.shoppingbag.dto.ShoppingBagContentDTO(),
)
