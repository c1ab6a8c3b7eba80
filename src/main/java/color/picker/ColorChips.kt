/*
 * Renders a list of colors as tappable image chips, either in one spaced row or in a grid, and
 * passes the tapped Color to the caller. ColorChipRowOrGrid picks the layout and hands the same
 * colors, selectedIndex and callback down unchanged. Both layouts mark a chip selected by matching
 * its itemNumber against the color at selectedIndex. They map selection and enablement onto a
 * ButtonState and pick a chip shape from a theme radius. No state is held here, so the highlight
 * moves only when the caller passes a new selectedIndex.
 */
package color.picker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.chip.ButtonState
import app.chip.ChipButton
import app.chip.ChipContent
import app.chip.ChipGroup
import app.chip.DataRow
import app.theme.ThemeSizes
import dimens.ColorChipDimens
import pricing.local.Color
import semantics.semantic

@Composable
fun ColorChipRow(
    colors: List<Color>,
    selectedIndex: Int,
    onSelectionChanged: (Color) -> Unit,
) {
    // Because getOrNull is used, an out-of-range selectedIndex does not throw. Matching is by
    // itemNumber, so every color sharing the selected itemNumber is highlighted.
    DataRow(
        items = colors,
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .semantic("COLOR_CHIPS"),
        gap = ColorChipDimens.rowSpacing,
        itemSpacing = 8.dp,
    ) { color ->
        val isSelected = color.itemNumber == colors.getOrNull(selectedIndex)?.itemNumber
        val isEnabled = color.isEnabled
        val chipContent = ChipContent.ImageContent(color.imageUrl ?: "")
        // Selection outranks the disabled look: a selected disabled color gets SelectedDisabled,
        // while an unselected disabled one gets Disabled.
        val chipState = when {
            isSelected && isEnabled -> ButtonState.Selected
            isSelected -> ButtonState.SelectedDisabled
            !isEnabled -> ButtonState.Disabled
            else -> ButtonState.Enabled
        }
        val swatchRadius = ThemeSizes.swatchSize
        ChipButton(
            modifier = Modifier.semantic(
                context = if (isSelected) "COLOR_CHIP_SELECTED_${color.name}" else "COLOR_CHIP_UNSELECTED_${color.name}"
            ),
            // Corner shape derived from the radius relative to the chip size
            shape = when {
                // Dividing Dp by Dp gives a Float that is compared exactly, so only exact ratios
                // reach the percent and circle cases. A radius of half chipSize gives 0.5 and a 50
                // percent corner, and any other nonzero radius becomes an absolute corner size.
                swatchRadius == 0.dp -> RectangleShape
                swatchRadius / ColorChipDimens.chipSize == 0.5f -> RoundedCornerShape(50)
                swatchRadius / ColorChipDimens.chipSize == 1f -> CircleShape
                else -> RoundedCornerShape(swatchRadius)
            },
            content = chipContent,
            buttonState = chipState,
            width = ColorChipDimens.chipWidth,
            height = ColorChipDimens.chipHeight,
            onClick = { onSelectionChanged(color) },
        )

    }
}

@Composable
fun ColorChipGrid(
    colors: List<Color>,
    selectedIndex: Int,
    large: Boolean,
    onSelectionChanged: (Color) -> Unit,
) {
    // Items are read with colors[index], so this relies on ChipGroup asking only for indices below
    // colors.size.
    ChipGroup(
        modifier = Modifier.semantic("COLOR_CHIPS"),
        piecewiseLayoutItemCount = colors.size,
        padding = PaddingValues(horizontal = 2.dp, vertical = 16.dp),
        arrangement = Arrangement.spacedBy(12.dp),
    ) { index ->
        val color = colors[index]
        val isSelected = color.itemNumber == colors.getOrNull(selectedIndex)?.itemNumber
        val isEnabled = color.isEnabled
        val imageUrl = color.imageUrl ?: ""
        // large changes only the radius used for the shape and the content type; every chip stays
        // 80 by 60 dp.
        val size = if (large) ThemeSizes.largeSwatchSize else ThemeSizes.swatchSize
        val width = 80.dp
        val height = 60.dp
        val content = if (large) ChipContent.ProductImageContent(imageUrl) else ChipContent.ImageContent(imageUrl)

        ChipButton(
            modifier = Modifier.semantic(
                context = if (isSelected) "COLOR_CHIP_SELECTED_${color.name}" else "COLOR_CHIP_UNSELECTED_${color.name}"
            ),
            // Corner shape derived from the radius relative to the chip size
            shape = when {
                size == 0.dp -> RectangleShape
                // This uses the same exact-ratio rule against a fixed 44 dp: 22 dp gives a 50
                // percent corner and 44 dp gives a circle.
                size / 44.dp == 0.5f -> RoundedCornerShape(50)
                size / 44.dp == 1f -> CircleShape
                else -> RoundedCornerShape(size)
            },
            width = width,
            height = height,
            content = content,
            buttonState = when {
                isSelected && color.isEnabled -> ButtonState.Selected
                isSelected -> ButtonState.SelectedDisabled
                !isEnabled -> ButtonState.Disabled
                else -> ButtonState.Enabled
            },
            onClick = { onSelectionChanged(color) },
        )
    }
}

@Composable
fun ColorChipRowOrGrid(
    colors: List<Color>,
    selectedIndex: Int,
    isGrid: Boolean = false,
    isLarge: Boolean = false,
    onSelectionChanged: (Color) -> Unit,
) {
    // isLarge forces the grid even when isGrid is false, since the row has no large variant.
    if (isGrid || isLarge) {
        ColorChipGrid(
            colors = colors,
            selectedIndex = selectedIndex,
            large = isLarge,
            onSelectionChanged = onSelectionChanged,
        )
    } else {
        ColorChipRow(
            colors = colors,
            selectedIndex = selectedIndex,
            onSelectionChanged = onSelectionChanged,
        )
    }
}
