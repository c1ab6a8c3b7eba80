package cms.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * DTO for CMS player settings.
 * All fields are nullable and default to null when the key is missing.
 */
@Serializable
@SerialName("totalplatform.core.evvoro.model.dtomodels.CmsPlayerSettingsDTO")
data class CmsPlayerSettingsDTO(
    val videoUrl: String? = null,
    val posterPictureUrl: String? = null,
    val autoPlay: Boolean? = null,
    val loop: Boolean? = null,
    val muted: Boolean? = null,
    val hideControls: Boolean? = null
)
