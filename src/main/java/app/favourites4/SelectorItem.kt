/*
 * Draws a single size-option row in a lazy list, followed by a divider. The row is marked selected
 * when its id matches the current selection, and a click hands its option to onSelect.
 */
package app.favourites4

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.components.EnabledGreyBlack
import shoppingbag.ui.ShoppingBagSwitchLambda
import app.sizes.SizeSelection.SizeOption
import app.theme.ThemeUtils

class SelectorItem(
    val items: List<SizeOption>,
    val selected: SizeOption?,
    val onSelect: (SizeOption) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Index must be a valid position in items, as supplied by LazyListContent.
        val value = items[index]
        // Selection state is only recreated when the selected option or this row's option changes
        val isSelected = remember(selected, value) { mutableStateOf(value.id == selected?.id) }
        EnabledGreyBlack(
            modifier = Modifier.testTag("SELECTOR_ROW_" + value.id),
            enabled = value.enabled,
            onClick = { onSelect(value) },
            content = { ShoppingBagSwitchLambda(value, isSelected) },
        )
        // A divider follows every row, including the last one.
        HorizontalDivider(color = ThemeUtils.LocalPalette.current.divider())
    }
}
