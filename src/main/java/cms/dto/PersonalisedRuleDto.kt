/*
 * Pairs a masId with the content list it selects inside a PersonalisedContentDto.
 */
package cms.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.core.evvoro.model.dtomodels.CmsPersonalisedRuleDTO")
data class PersonalisedRuleDto(
	val masId: String,
	@Serializable(with = ContentListSerializer::class)
	val content: List<PlacementContent>,
) {
	override fun toString(): String = "CmsPersonalisedRuleDTO(masId=$masId, content=$content)"
}
