/*
 * Pairs a required currency code with three optional price ranges, each decoding to null when its
 * key is absent.
 */
package productsummary.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.core.productsummaryapi.models.PricingDetails")
data class PricingDetails(
    val currencyCode: String,
    val price: Price? = null,
    val salePrice: Price? = null,
    val wasPrice: Price? = null,
)
