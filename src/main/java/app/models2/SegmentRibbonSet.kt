/*
 * Serializable id and pot pair with the same fields as RibbonSet.
 */
package app.models2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so both keys must be present when decoded.
 */
@Serializable
@SerialName("totalplatform.agents.appsession.models.SegmentRibbonSet")
data class SegmentRibbonSet(
    val id: String,
    val pot: String
)
