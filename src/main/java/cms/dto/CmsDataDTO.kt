package cms.dto

import kotlinx.serialization.Serializable

/**
 * The data of a CMS page response: the page's ids and its placements, as ContentMapper.mapResponse
 * reads them into a ContentPage.
 */
@Serializable
data class CmsDataDTO(
    val externalPageId: String,
    val title: String,
    val lastChangedTimestamp: Long,
    val locale: String,
    val placements: List<PlacementDto>? = null,
)
