/*
 * Serializable pair of a ribbon set id and its pot.
 */
package app.models2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys decode as empty strings.
 */
@Serializable
@SerialName("totalplatform.agents.appsession.models.RibbonSet")
data class RibbonSet(
    val id: String = "",
    val pot: String = ""
)
