/*
 * Serializable request parameters pairing a product id and a rec name, written as product_id and
 * rec_name.
 */
package synorio

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.core.recommendations.repositories.synorio.SynorioParams")
data class SynorioParams(
    @SerialName("product_id") val productId: String,
    @SerialName("rec_name") val recName: String,
)
