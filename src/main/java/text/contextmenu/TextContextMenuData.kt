/*
 * Holds the ordered components of a text context menu; toString prints each component on its own
 * tab-indented line.
 */
package text.contextmenu

internal class TextContextMenuData(
    val components: List<TextContextMenuComponent>
) {
    override fun toString(): String =
        "TextContextMenuData(components=${
            components.joinToString(prefix = "\n\t", separator = "\n\t")
        })"

    companion object {
        val EMPTY = TextContextMenuData(emptyList())
    }
}
