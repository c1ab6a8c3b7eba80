package cms.dto

import kotlinx.serialization.Serializable

/**
 * One call to action of a CMS item: a label and the link it opens.
 */
@Serializable
data class CmsCallToActionDTO(
    val text: String? = null,
    val target: String? = null,
)
