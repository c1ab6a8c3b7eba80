/*
 * Serializable unit and total amounts as optional Doubles; a missing key decodes to null.
 */
package pdp.models.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.core.pdpcomponents.models.network.Pricing")
data class Pricing (
    val unit: Double? = null,
    val total: Double? = null
)
