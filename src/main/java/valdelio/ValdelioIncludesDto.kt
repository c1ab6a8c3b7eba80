/*
 * Serializable includes block holding an optional Products map from string keys to product
 * records.
 */
package valdelio

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ValdelioIncludesDto(
    @SerialName("Products")
    val products: Map<String, ValdelioProductDto>? = null
)
