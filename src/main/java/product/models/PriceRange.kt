/*
 * Serializable price range; both bounds are required, so decoding fails when either is absent.
 */
package product.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.agents.productdata.models.response.remote.product.PriceRange")
data class PriceRange(	val minPrice:Double,
                       val maxPrice : Double)
