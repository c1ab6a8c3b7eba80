package cms.dto

import app.cms.dto.CmsExternalContentTypeDTO
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An "externalContentPlaceholder" placement: content that another feature fills in, named by its
 * type and a reference.
 */
@Serializable
@SerialName("externalContentPlaceholder")
data class CmsExternalContentPlaceholderDTO(
    override val contentId: String? = null,
    override val type: String? = null,
    override val personalisationSegment: String? = null,
    val externalContentType: CmsExternalContentTypeDTO? = null,
    val reference: String? = null,
) : PlacementContent
