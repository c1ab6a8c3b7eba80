/*
 * Describes one colourway of a product: fits, personalised type, item number and URL are required,
 * while rating, pricing and colour default to null.
 */
package productsummary.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Title is nullable but, unlike the other nullable fields, has no default value.
 */
@Serializable
@SerialName("totalplatform.core.productsummaryapi.models.ProductColourway")
data class ProductColourway(
    val fits: List<String>,
    val title: String?,
    val overallStarRating: Double? = null,
    val personalisedType: String,
    val itemNumber: String,
    val url: String,
    val price: PricingDetails? = null,
    val colour: String? = null,
)
