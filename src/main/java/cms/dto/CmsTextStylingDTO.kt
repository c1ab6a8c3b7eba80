package cms.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * DTO for text styles.
 * All fields are nullable and default to null when the key is missing.
 */
@Serializable
@SerialName("totalplatform.core.evvoro.model.dtomodels.CmsTextStylingDTO")
data class CmsTextStylingDTO(
    val fontFamily: String? = null,
    val fontSize: String? = null,
    val color: String? = null,
    val textAlign: String? = null,
    val lineHeight: String? = null,
    val letterSpacing: String? = null,
    val fontWeight: String? = null,
    val isUnderline: String? = null
)
