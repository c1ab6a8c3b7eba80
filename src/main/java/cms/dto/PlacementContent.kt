/*
 * Sealed, serializable base for placement content; kotlinx.serialization picks the concrete
 * subclass by its @SerialName discriminator.
 */
package cms.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.core.evvoro.model.dtomodels.CmsPlacementContent")
sealed interface PlacementContent {
    val contentId: String?
    val type: String?
    val personalisationSegment: String?
}
