/*
 * Name and value string pair with an optional type; inside this package the class shadows
 * kotlin.Unit.
 */
package melvavex.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.agents.melvavex.models.Unit")
data class Unit(
    val name: String,
    val value: String,
    val type: String? = null,
)
