/*
 * Wraps a list of TaglineConfig entries; an absent list decodes as empty rather than null.
 */
package product.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.agents.productdata.models.response.remote.product.TaglineSizeConfig")
data class TaglineSizeConfig(
    val taglineConfig: List<TaglineConfig> = emptyList()
)
