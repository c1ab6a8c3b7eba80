/*
 * Serializable record giving a filter's name and its list of thumbnail sizes.
 */
package app.registry

@kotlinx.serialization.Serializable
data class Filter(
    val name: String,
    val thumbnailSizes: List<ThumbnailSize>
)
