/*
 * Menu entry with a label, a drawable resource icon and a click action that runs with the menu
 * session as receiver; toString leaves out the action.
 */
package text.contextmenu

import androidx.annotation.DrawableRes
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession as TextContextMenuScope

internal class TextContextMenuItem(
    key: Any,
    val label: String,
    @DrawableRes val leadingIcon: Int,
    val onClick: TextContextMenuScope.() -> Unit
) : TextContextMenuComponent(key = key) {
    override fun toString(): String =
        "TextContextMenuItem(key=$key, label=\"$label\", leadingIcon=$leadingIcon)"
}
