/*
 * Serializable PlacementContent whose three fields are nullable and default to null when the JSON
 * leaves them out.
 */
package cms.dto

import kotlinx.serialization.Serializable

@Serializable
data class CmsUnknownPlacementContentDTO(
    override val contentId: String? = null,
    override val type: String? = null,
    override val personalisationSegment: String? = null
) : PlacementContent
