/*
 * Serializable segment with a required page type, a department that may be null, and its ribbon
 * sets.
 */
package app.models2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.agents.appsession.models.RecommendationSegment")
data class RecommendationSegment(
    val pageType: String,
    val department: String?,
    val ribbonSets: List<SegmentRibbonSet>
)
