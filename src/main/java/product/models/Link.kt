/*
 * Serializable link with a required description and URL and an optional position.
 */
package product.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName string, not the Kotlin class name, identifies this type in polymorphic type
 * discriminators.
 */
@Serializable
@SerialName("totalplatform.agents.productdata.models.response.remote.product.Link")
data class Link(
    val description: String,
    val url: String,
    val position: String? = null
)
