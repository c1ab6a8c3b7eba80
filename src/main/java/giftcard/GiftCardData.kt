/*
 * Plain gift card model without serialization annotations; description is the only non-null
 * property lacking a default.
 */
package giftcard

/**
 * Most lists default to null, but itemId, title, prices, imageUrl and values must be passed
 * explicitly, even as null.
 */
data class GiftCardData(
    val itemId: String?,
    val title: String?,
    val description: String,
    val deliveryDetails: String = "",
    val excludedDeliveryDates: List<String>? = null,
    val minPrice: String?,
    val maxPrice: String?,
    val imageUrl: String?,
    val cardOptions: List<GiftCardDesignOption>? = null,
    val values: List<GiftCardValue>?,
    val predefinedMessages: List<Message>? = null,
    val deliveryOptions: List<GiftCardDeliveryOption>? = null,
    val profanityWordsExclusionList: List<String>? = null
)
