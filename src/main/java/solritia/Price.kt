/*
 * Models a price range; neither bound has a default, so decoding fails when either is missing.
 */
package solritia

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.features.plp.models.solritia.Price")
data class Price(
    val minPrice: Double,
    val maxPrice: Double,
)
