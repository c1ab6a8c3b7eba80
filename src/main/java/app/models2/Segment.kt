/*
 * Serializable segment linking a page type and optional department to its ribbon sets; missing
 * keys take the defaults.
 */
package app.models2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.agents.appsession.models.Segment")
data class Segment(
    val pageType: String = "",
    val department: String? = null,
    val ribbonSets: List<RibbonSet> = emptyList()
)
