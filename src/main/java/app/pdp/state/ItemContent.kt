/*
 * Closed set of content kinds (image, link or text), so a when over them can be exhaustive.
 */
package app.pdp.state

sealed class ItemContent {
    data class Image(
        val imageId: String? = null,
        val text: String? = null,
        val imageUrl: String? = null,
    ) : ItemContent()

    data class LinkContent(
        val text: String,
        val url: String
    ) : ItemContent()

    data class Text(val text: String) : ItemContent()
}
