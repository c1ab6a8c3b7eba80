/*
 * Carries image metadata (size, MIME type, URL, alt text and transformations) as a serializable
 * value whose fields are all optional and default to null.
 */
package cms.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.core.evvoro.model.dtomodels.CmsPictureDTO")
data class PictureDto(
    val type: String? = null,
    val width: Float? = null,
    val height: Float? = null,
    val mimeType: String? = null,
    val url: String? = null,
    val alt: String? = null,
    val transformations: List<CmsTransformationDTO>? = null,
) {
    /**
     * Labels the output CmsPictureDTO rather than with the Kotlin class name.
     */
    override fun toString(): String =
        "CmsPictureDTO(type=$type, width=$width, height=$height, mimeType=$mimeType, url=$url, alt=$alt, transformations=$transformations)"
}
