/*
 * Pairs a required currency code with optional current, sale and previous price ranges.
 */
package solritia

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.features.plp.models.solritia.PricingDetails")
data class PricingDetails(
    val currencyCode: String,
    val price: Price? = null,
    val salePrice: Price? = null,
    val wasPrice: Price? = null,
)
