/*
 * Serializable pair of a description and a position; both fields stay mutable after construction.
 */
package melvavex.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.agents.melvavex.models.CopyText")
data class CopyText(
    var description: String,
    var position: String
)
