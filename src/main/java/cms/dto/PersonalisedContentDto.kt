/*
 * Holds a personalised placement entry decoded as one PlacementContent variant: default content
 * plus rules that pair a masId with other content, with the nested lists read through
 * ContentListSerializer.
 */
package cms.dto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonIgnoreUnknownKeys

/**
 * Unknown JSON keys are skipped for this class; absent keys decode as null because every property
 * has a default.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
@SerialName("personalizedContent")
@JsonIgnoreUnknownKeys
data class PersonalisedContentDto(
    override val contentId: String? = null,
    override val type: String? = null,
    override val personalisationSegment: String? = null,
    @Serializable(with = ContentListSerializer::class)
    val defaultContent: List<PlacementContent>? = null,
    val rules: List<PersonalisedRuleDto>? = null,
) : PlacementContent {
    override fun toString(): String =
        "CmsPersonalisedContentDTO(contentId=$contentId, type=$type, personalisationSegment=$personalisationSegment, defaultContent=$defaultContent, rules=$rules)"
}
