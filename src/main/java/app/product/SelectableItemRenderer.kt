/*
 * Returns a composable renderer that draws each item as a color swatch. An item is selected when
 * its id equals the id of the item held in the shared selectedItem state.
 */
package app.product

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.item.Item
import color.picker.ColorSwatchItem

fun selectableItemRenderer(selectedItem: MutableState<Item?>): @Composable (Item) -> Unit = { item ->
    // Recomputed whenever the selected item changes
    val isSelected = remember(selectedItem.value) {
        // A null selection makes the safe call yield null, so no item compares equal and none is
        // selected.
        mutableStateOf(item.id == selectedItem.value?.id)
    }
    ColorSwatchItem(isSelected = isSelected.value, item = item)
}
