/*
 * Describes one content item as a serializable data class that nests styling, picture, player,
 * call-to-action, rule and fallback-content objects, with defaults so that keys missing from the
 * input decode to null, an empty picture list or false.
 */
package cms.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class serial name stands in for the Kotlin class name wherever kotlinx.serialization records
 * the type, and textStyle is read and written under the key callToActionLabelStyling;
 * defaultContent nests further items of this same class.
 */
@Serializable
@SerialName("totalplatform.core.evvoro.model.dtomodels.CmsItemDTO")
data class CmsItem(
    val contentId: String? = null,
    val type: String? = null,
    val validTo: String? = null,
    val validFrom: String? = null,
    val target: String? = null,
    val callToActionLabel: String? = null,
    val callToActionDisabled: Boolean? = null,
    val pictures: List<PictureDto> = emptyList(),
    val kickerText: String? = null,
    val kickerTextStyling: CmsTextStylingDTO? = null,
    val teaserTitle: String? = null,
    val titleTextStyling: CmsTextStylingDTO? = null,
    val teaserTextPlain: String? = null,
    val teaserTextPlainStyling: CmsTextStylingDTO? = null,
    val buttonStyle: List<CmsButtonStyleDTO>? = null,
    @SerialName("callToActionLabelStyling")
    val textStyle: CmsTextStylingDTO? = null,
    val playerSettings: CmsPlayerSettingsDTO? = null,
    val defaultContent: List<CmsItem>? = null,
    val callToActionList: List<CmsCallToActionDTO>? = null,
    val rules: List<CmsRuleDTO>? = null,
    val personalisationSegment: String? = null,
    val noDefaultContent: Boolean = false
)
