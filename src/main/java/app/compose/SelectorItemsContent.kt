/*
 * Renders one selector row as a tagged button followed by a palette-coloured divider.
 */
package app.compose

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import components.TreehouseButton
import app.theme.ThemeUtils.LocalPalette

@Composable
fun SelectorItemsContent(
    item: Choice,
    isEnabled: ((Choice) -> Boolean)?,
    onSelect: ((Choice) -> Unit)?,
    itemContent: @Composable (Choice) -> Unit,
) {
    // A null isEnabled enables the row and a null onSelect makes clicks do nothing. Remembering
    // keeps the click lambda stable until onSelect or item changes.
    TreehouseButton(
        modifier = Modifier.testTag("SELECTOR_ROW_${item.id}"),
        isEnabled = isEnabled?.invoke(item) ?: true,
        onButtonClick = remember(onSelect, item) { { onSelect?.invoke(item) } },
        content =  { itemContent(item) }
    )

    HorizontalDivider(
        color = LocalPalette.current.dividerColor
    )
}
