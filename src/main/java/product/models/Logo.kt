/*
 * Serializable logo whose image is required and whose description is optional.
 */
package product.models

import kotlinx.serialization.Serializable

@Serializable
data class Logo(
    val description: String? = null,
    val image: String
)
