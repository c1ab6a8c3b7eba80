/*
 * A serializable price range that pairs a minimum and a maximum price, each held as a Double.
 */
package productsummary.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.core.productsummaryapi.models.Price")
data class Price(
    val minPrice: Double,
    val maxPrice: Double,
)
