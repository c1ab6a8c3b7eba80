/*
 * Serializable product feature with a title, a value and an icon name, each of them optional.
 */
package product.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Any of the three fields may be missing from the input and then decodes as null.
 */
@Serializable
@SerialName("totalplatform.agents.productdata.models.response.remote.product.KeyFeature")
data class KeyFeature(
    val title: String? = null,
    val value: String? = null,
    val iconName: String? = null
)
