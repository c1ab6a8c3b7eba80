/*
 * Serializable holder for a style's title, large and thumbnail images and alternate images, each
 * defaulting to empty.
 */
package plp.models.welrazo

@kotlinx.serialization.Serializable
data class StyleImagery(
    val title: String = "",
    val largeImage: String = "",
    val thumbImage: String = "",
    val altImages: List<String> = emptyList()
)
