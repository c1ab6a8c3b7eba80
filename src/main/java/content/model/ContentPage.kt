package content.model

/** data describing a content page */
data class ContentPage(
    val pageId: String,
    val title: String,
    val lastChangedTimestamp: Long,
    val locale: String,
    val placements: List<app.cms.modules.ContentPlacement>,
    val segments: List<AudienceSegment>
)
