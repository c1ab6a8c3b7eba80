/*
 * Gives the price of one numbered option, with an optional sale flag and markdown type labels.
 */
package product.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only optionNumber and price are required; when absent, isSalePrice decodes as false and both
 * markdown fields decode as null.
 */
@Serializable
@SerialName("totalplatform.agents.productdata.models.response.remote.product.PriceOption")
public data class PriceOption(
    val optionNumber: String,
    val price: Double,
    val isSalePrice: Boolean = false,
    val markdownType: String? = null,
    val markdownTypeV2: String? = null,
)
