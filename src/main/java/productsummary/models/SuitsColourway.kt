/*
 * Serializable suit colourway whose associatedColourway holds another colourway of the same type,
 * so the nesting ends where that field is null.
 */
package productsummary.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Rating, associated colourway and price may be left out and decode as null, while fits, colour,
 * url and the other fields are required.
 */
@Serializable
@SerialName("totalplatform.core.productsummaryapi.models.SuitsColourway")
data class SuitsColourway(
    val fits: List<String>,
    val title: String,
    val overallStarRating: Double? = null,
    val colour: String,
    val associatedColourway: SuitsColourway? = null,
    val type: String,
    val itemNumber: String,
    val url: String,
    val price: PricingDetails? = null
)
