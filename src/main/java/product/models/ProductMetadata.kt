/*
 * Serializable metadata with two optional lists; each defaults to null, so an absent field decodes
 * as null, not empty.
 */
package product.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.agents.productdata.models.response.remote.product.ProductMetadata")
data class ProductMetadata(	val categoryLinks: List<CategoryLink>? = null,
                            val featureFlags: List<PDPFeatureFlags>?=null)
