/*
 * Serializable key/value pair for a split-size fit type; both strings are required when decoding.
 */
package product.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.agents.productdata.models.response.remote.product.SplitSizeFitType")
data class SplitSizeFitType(val key:String,
                            val value:String
)
