/*
 * Decodable product entry whose nullable price satisfies PricedItem.
 */
package solritia

import kotlinx.serialization.Serializable

/**
 * Decoding fails unless fits, title, personalisedType, itemNumber and url are present.
 */
@Serializable
data class ProductColourway(
    val fits: List<String>,
    val title: String,
    val overallStarRating: Double? = null,
    val personalisedType: String,
    val itemNumber: String,
    val url: String,
    override val price: PricingDetails? = null,
    val bundleItemNumber: String? = null,
    val colour: String? = null,
) : PricedItem
