package cms.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * CMS response: a version and its data, both required.
 */
@Serializable
@SerialName("totalplatform.core.evvoro.model.dtomodels.CmsResponseDTO")
data class CmsResponseDTO(
    val version: String,
    val data: CmsDataDTO
)
