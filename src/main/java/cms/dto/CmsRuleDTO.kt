package cms.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * DTO for a single CMS rule.
 * All fields are nullable and default to null when the key is missing.
 */
@Serializable
@SerialName("totalplatform.core.evvoro.model.dtomodels.CmsRuleDTO")
data class CmsRuleDTO(
    val masId: String? = null,
    val content: List<CmsItem>? = null
)
