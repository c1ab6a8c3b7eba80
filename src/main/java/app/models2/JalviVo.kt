/*
 * Serializable pairing of segment data under intel_recs_segments with a list of RecsPage entries
 * under recs.
 */
package app.models2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.agents.appsession.models.JalviVo")
data class JalviVo(
    @SerialName("intel_recs_segments") val jalviVoSegments: JalviVoSegments,
    @SerialName("recs") val recs: List<RecsPage>
)
