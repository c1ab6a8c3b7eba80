/*
 * Serializable unit with a required name and value and an optional type.
 */
package product.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Inside package product.models, the bare name Unit refers to this class rather than kotlin.Unit.
 */
@Serializable
@SerialName("totalplatform.agents.productdata.models.response.remote.product.Unit")
data class Unit(
    val name: String,
    val value: String,
    val type: String? = null
)
