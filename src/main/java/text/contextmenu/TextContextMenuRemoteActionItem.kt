/*
 * Menu entry that points at an action by index within a TextClassification; toString lists the
 * key, classification and index.
 */
package text.contextmenu

import android.view.textclassifier.TextClassification

internal class TextContextMenuRemoteActionItem(
    key: Any,
    val textClassification: TextClassification,
    val index: Int
) : TextContextMenuComponent(key = key) {
    override fun toString(): String {
        return "TextContextMenuRemoteActionItem(key=$key, " +
                "textClassification=$textClassification, " +
                "index=$index)"
    }
}
