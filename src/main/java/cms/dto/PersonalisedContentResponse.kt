/*
 * Top-level response. items has no default, so JSON without an "items" key fails to decode.
 */
package cms.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.core.evvoro.model.dtomodels.PersonalisedContentResponseDTO")
data class PersonalisedContentResponseDTO(
    val items: List<PersonalisedContentItem>,
)
