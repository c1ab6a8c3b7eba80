/*
 * Holds one charge incentive from a shopping bag API response, binding its PascalCase JSON keys to
 * camelCase properties.
 */
package totalplatform.agents.bag.models.api.shoppingbag

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a missing key decodes to 0.0 for amounts and order limits, and
 * to null for text.
 */
@Serializable
data class ChargeIncentiveDTO(
    @SerialName("AdditionalAmount")
    val additionalAmount: Double = 0.0,
    @SerialName("AdditionalCode")
    val additionalCode: String? = null,
    @SerialName("OfferTypeDescription")
    val offerTypeDescription: String? = null,
    @SerialName("OfferShortDescription")
    val offerShortDescription: String? = null,
    @SerialName("Type")
    val type: String? = null,
    @SerialName("MinimumOrderValue")
    val minimumOrderValue: Double = 0.0,
    @SerialName("MaximumOrderValue")
    val maximumOrderValue: Double = 0.0,
    @SerialName("AdditionalAmountFormatted")
    val additionalAmountFormatted: String? = null
)
