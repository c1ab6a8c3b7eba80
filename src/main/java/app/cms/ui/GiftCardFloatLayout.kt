/*
 * Draws one size option as a selectable chip. Its visual state comes from whether the option is
 * selected and whether it is in stock. Its outline shape is derived from the theme's chip corner
 * radius. Tapping the chip passes the item to the optional selection callback.
 */
package app.cms.ui

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.chip.ButtonState
import app.chip.ChipContent
import app.chip.SelectableChip
import app.size.SizeItem
import app.theme.AppDimens

@Composable
private fun GiftCardFloatLayout(
    item: SizeItem,
    selectedItemName: String?,
    splitName: String,
    onItemSelectedChange: ((SizeItem?) -> Unit)?,
) {
    // A null selectedItemName never matches a name, so nothing is selected. Matching ignores case,
    // so "m" selects "M".
    val isSelected = selectedItemName.equals(item.name, ignoreCase = true)
    val isAvailable = item.isAvailable
    // When the item has no stock, the fallback label goes into the test tag. For example, split
    // "Size" with item "M" gives SPLIT_Size_M_Unavailable_CHIP.
    val stockLabel = item.stock?.label ?: "Unavailable"
    // Selection is tested before availability, so a selected item that is out of stock shows
    // SelectedUnavailable rather than Unavailable.
    val state = when {
        isSelected && isAvailable -> ButtonState.Selected
        isSelected -> ButtonState.SelectedUnavailable
        !isAvailable -> ButtonState.Unavailable
        else -> ButtonState.Default
    }
    val cornerRadius = AppDimens.chipCornerRadius
    val chipHeight = 44f
    // Corner radius relative to a height of 44 picks the matching shape
    val shape: Shape = if (cornerRadius == 0.dp) {
        RectangleShape
    } else {
        // Worked examples: 22dp / 44 = 0.5 gives 50% rounding. 44dp gives ratio 1.0 and a circle.
        // 8dp gives about 0.18 and a fixed 8dp radius. Only exact float matches pick the special
        // shapes.
        val ratio = cornerRadius.value / chipHeight
        if (ratio == 0.5f) {
            RoundedCornerShape(50)
        } else if (ratio == 1.0f) {
            CircleShape
        } else {
            RoundedCornerShape(cornerRadius)
        }
    }
    // The click lambda is remembered per callback and item. When onItemSelectedChange is null, a
    // tap does nothing.
    SelectableChip(
        modifier = Modifier.testTag("SPLIT_${splitName}_${item.name}_${stockLabel}_CHIP"),
        shape = shape,
        content = ChipContent.Text(item.name),
        state = state,
        onClick = remember(onItemSelectedChange, item) {
            { onItemSelectedChange?.invoke(item) }
        }
    )
}
