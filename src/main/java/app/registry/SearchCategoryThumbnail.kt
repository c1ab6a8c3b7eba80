/*
 * Serializable category thumbnail tying an id and image path to filters and URL strings.
 */
package app.registry

@kotlinx.serialization.Serializable
data class SearchCategoryThumbnail(
    val filters: List<Filter>,
    val imagePath: String,
    val searchCategoryId: String,
    val searchCategoryUrl: List<String>
)
