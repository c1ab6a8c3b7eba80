/*
 * Draws a chip as a clickable surface whose fill, outline width and outline colour are chosen from
 * a ButtonState and animated toward each new target when the state changes. The inner layout is
 * handed to ChipButtonContent, which receives the content, state, size limits, style and
 * callbacks.
 */
package app.chip

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.pdp.state2.WelviZa
import app.theme.ThemeUtils

@Composable
fun ChipButton(
    modifier: Modifier = Modifier,
    shape: Shape,
    content: ProductContent?,
    chipButtonState: ButtonState,
    minHeight: Dp = 44.dp,
    minWidth: Dp = 44.dp,
    border: BorderStroke? = null,
    onChange: ((h4.e_2) -> Unit)? = null,
    style: WelviZa? = null,
    onClick: () -> Unit
) {
    // Selected chips get a thicker outline
    val borderWidth by animateDpAsState(
        when (chipButtonState) {
            ButtonState.Enabled -> 1.dp
            ButtonState.Disabled -> 1.dp
            ButtonState.Selected -> 2.dp
            // SelectedDisabled keeps 2dp, so disabling a selected chip changes only its colours
            // and not its outline thickness.
            ButtonState.SelectedDisabled -> 2.dp
        }
    )
    // Colours come from whichever palette the surrounding composition provides.
    val themeColors = ThemeUtils.LocalPalette.current
    val borderColor by animateColorAsState(
        when (chipButtonState) {
            // Only enabled image chips get their own outline colour; any other content, including
            // null, uses chipBorder.
            ButtonState.Enabled -> if (content is ProductContent.ProductImageContent) {
                themeColors.imageChipBorder
            } else {
                themeColors.chipBorder
            }

            ButtonState.Disabled -> themeColors.disabledChipBorder
            ButtonState.Selected -> themeColors.selectedChipBorder
            // Both selected states share this outline, so a disabled selection shows only through
            // its fill.
            ButtonState.SelectedDisabled -> themeColors.selectedChipBorder
        }
    )
    val chipColor by animateColorAsState(
        when (chipButtonState) {
            ButtonState.Enabled -> themeColors.chipColor
            ButtonState.Disabled -> themeColors.disabledChipColor
            ButtonState.Selected -> themeColors.selectedChipColor
            ButtonState.SelectedDisabled -> themeColors.disabledChipColor
        }
    )

    // sizeIn sets only minimums, 44dp by 44dp by default, so content can grow the chip. A non-null
    // border argument replaces the animated outline entirely.
    ClickableSurface(
        modifier = modifier.sizeIn(minWidth = minWidth, minHeight = minHeight),
        shape = shape,
        color = chipColor,
        border = border ?: BorderStroke(borderWidth, borderColor),
        onClick = onClick,
        content = {
            ChipButtonContent(
                content,
                modifier,
                chipButtonState,
                minHeight,
                onChange,
                style,
                minWidth,
                shape
            )
        }
    )
}
