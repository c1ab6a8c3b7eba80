/*
 * Serializable container pairing a list of horizontal filter configs with a list of category
 * thumbnails.
 */
package app.registry

@kotlinx.serialization.Serializable
data class EnrichFilters(
    val searchCategoryHorizontalFilterConfigs: List<SearchCategoryHorizontalFilterConfig>,
    val searchCategoryThumbnails: List<SearchCategoryThumbnail>
) {
    /**
     * No-argument constructor that gives both lists empty.
     */
    constructor() : this(emptyList(), emptyList())
}
