/*
 * Serializable price for one numbered option, marked as a sale price or not, with two optional
 * markdown type strings.
 */
package melvavex.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.agents.melvavex.models.PriceOption")
data class PriceOption(
    val optionNumber: String,
    val price: Double,
    val isSalePrice: Boolean = false,
    val markdownType: String? = null,
    val markdownTypeV2: String? = null
)
