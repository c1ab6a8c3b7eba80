/*
 * Describes a named placement and its content entries, which are read through
 * ContentListSerializer.
 */
package cms.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.core.evvoro.model.dtomodels.CmsPlacementDTO")
data class PlacementDto(
    val name: String,
    @Serializable(with = ContentListSerializer::class)
    val content: List<PlacementContent>? = null,
) {
    override fun toString(): String = "CmsPlacementDTO(name=$name, content=$content)"
}
