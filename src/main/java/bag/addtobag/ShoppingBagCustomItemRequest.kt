package bag.addtobag

import kotlinx.serialization.Serializable

/**
 * A custom item (an e-gift card with its delivery and message) sent to the bag's AddCustomItem
 * and AddGiftCardToBag endpoints.
 */
@Serializable
data class ShoppingBagCustomItemRequest(
    val itemId: String,
    val deliveryDetails: CustomItemDeliveryDetails,
    val etchedCardMessage: String,
    val onWebAmount: String?,
    val deliveryDate: String?,
    val deliveryCharge: String,
    val recipientLastName: String,
    val recipientFirstName: String,
)
