/*
 * Serializable legal warning that pairs a description with an image string.
 */
package product.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields have no defaults, so decoding fails if either is missing.
 */
@Serializable
@SerialName("totalplatform.agents.productdata.models.response.remote.product.LegalWarning")
data class LegalWarning(
    val description: String,
    val image: String
)
