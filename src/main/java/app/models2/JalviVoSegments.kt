/*
 * Serializable segment container; with no per-field SerialName, the property names themselves are
 * the JSON keys.
 */
package app.models2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.agents.appsession.models.JalviVoSegments")
data class JalviVoSegments(
    val schemaVersion: Int,
    val containerVersion: Int,
    val recommendationSegments: List<RecommendationSegment>
)
