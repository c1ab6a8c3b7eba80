/*
 * Holds a text-teaser content module whose type is always textTeaser, plus a copy helper for
 * swapping its items.
 */
package app.cms.modules

import app.cms.modules.Teaser.TextTeaser

data class TextTeaserModule(
    override val id: String,
    val backgroundColor: Int,
    val margin: EdgeInsets,
    val padding: EdgeInsets,
    val title: String,
    val items: List<TextTeaser>,
    val validTo: String?,
    val validFrom: String?,
    override val masId: String?,
) : ContentModule {

    override val type: String
        get() = "textTeaser"

    /**
     * Every other field, id and masId included, is carried over unchanged.
     */
    fun withItems(items: List<TextTeaser>) = TextTeaserModule(
        id, backgroundColor, margin, padding, title, items, validTo, validFrom, masId
    )
}
