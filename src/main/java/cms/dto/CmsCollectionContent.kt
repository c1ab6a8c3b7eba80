package cms.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A CMS collection ("collection" and "personalised_collection_multi_teaser" types): its items and
 * the layout settings that ContentMapper and ContentStyleMapper read, as the CMS sends them (text).
 */
@Serializable
@SerialName("collection")
data class CmsCollectionContent(
    override val contentId: String? = null,
    override val type: String? = null,
    override val personalisationSegment: String? = null,
    val items: List<CmsItem> = emptyList(),
    val viewtype: ModuleType? = null,
    val collectionTitle: String? = null,
    val titleTextStyling: CmsTextStylingDTO? = null,
    val validFrom: String? = null,
    val validTo: String? = null,
    val moduleBgColor: String? = null,
    val margin: String? = null,
    val marginForNarrowDevice: String? = null,
    val padding: String? = null,
    val paddingForNarrowDevice: String? = null,
    val gutterPadding: String? = null,
    val gutterPaddingStacked: String? = null,
    val buttonListColumns: String? = null,
    val buttonListView: String? = null,
    val vertical: String? = null,
    val verticalHeight: String? = null,
    val transitionTime: String? = null,
    val autoplay: String? = null,
    val autoplayTime: String? = null,
    val aspectRatio: String? = null,
    val teaserCount: String? = null,
    val stackCount: String? = null,
    val radiusValue: String? = null,
    val typeOfView: String? = null,
    val variableWidthValue: String? = null,
    val accordionShowImageAfterText: String? = null,
    val accordionTextAlignment: String? = null,
    val accordionStackItemsForNarrowDevices: String? = null,
    val accordionLinkToBannerBelow: String? = null,
) : PlacementContent
