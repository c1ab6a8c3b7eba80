/*
 * Media record whose id, name and type all default to null, so input may omit any of them.
 */
package melvavex.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.agents.melvavex.models.Media")
data class Media(
    val id: String? = null,
    val name: String? = null,
    val type: MediaType? = null,
)
