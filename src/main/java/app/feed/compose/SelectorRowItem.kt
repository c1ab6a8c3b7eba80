/*
 * Draws the size at position index as a tappable row with a divider under it, in bold when it
 * matches the current selection.
 */
package app.feed.compose

import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import app.theme.ThemeUtils.LocalPalette as LocalAppColors
import app.chip.SelectableRow
import app.size.SizeItem

/**
 * Emits one size row followed by a divider. Picking the row reports the size and then dismisses
 * the selector.
 */
@Composable
internal fun SelectorRowItem(
    sizes: List<SizeItem>,
    selectedSize: SizeItem?,
    onSizePicked: (SizeItem) -> Unit,
    onDismiss: () -> Unit,
    index: Int,
) {
    // index must lie within sizes; an out-of-range value throws.
    val size = sizes[index]
    // Matches by itemName, so a different object with the same name counts as selected. The value
    // is remembered against selectedSize and recomputed when that key changes.
    val selected = remember(selectedSize) { mutableStateOf(size.itemName == selectedSize?.itemName) }
    // A disabled size gives a row that ignores clicks. The test tag is SELECTOR_ROW_ followed by
    // the item name.
    SelectableRow(
        modifier = Modifier.testTag("SELECTOR_ROW_" + size.itemName),
        enabled = size.isEnabled,
        onClick = {
            onSizePicked(size)
            onDismiss()
        },
    ) {
        Text(
            text = size.itemName,
            fontWeight = if (selected.value) FontWeight.Bold else FontWeight.Normal,
        )
    }
    HorizontalDivider(color = LocalAppColors.current.dividerColor)
}
