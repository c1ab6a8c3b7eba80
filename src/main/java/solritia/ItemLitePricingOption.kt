/*
 * Holds one pricing option's number, price, sale flag and markdown type, all optional.
 */
package solritia

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * isSalePrice defaults to false rather than null when the input omits it.
 */
@Serializable
@SerialName("totalplatform.features.plp.models.solritia.ItemLitePricingOption")
data class ItemLitePricingOption(
    val optionNumber: String? = null,
    val price: Double? = null,
    val isSalePrice: Boolean? = false,
    val markdownTypeV2: String? = null,
)
