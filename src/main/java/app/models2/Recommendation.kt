/*
 * Serializable pair of an item and its item type, both required when decoding.
 */
package app.models2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.agents.appsession.models.Recommendation")
data class Recommendation(
    val item: String,
    val itemType: String,
)
