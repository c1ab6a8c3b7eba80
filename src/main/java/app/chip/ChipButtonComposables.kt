/*
 * Renders one chip as a centred Box whose size, opacity and strike line follow its ButtonState.
 * The state picks a target width and alpha, both animated. The animated width is used both as the
 * length of ChipStrikeDrawer's disabled strike line and as the size of a product image. Because
 * alpha comes before drawWithContent in the chain, the strike line fades along with the content.
 */
package app.chip

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Shape
import app.theme.ThemeUtils.LocalPalette as LocalThemeColors

@Composable
internal fun ChipButton(
    modifier: Modifier,
    shape: Shape,
    chipButtonState: ButtonState,
    content: ChipContent?
) {
    val targetSize = when (chipButtonState) {
        ButtonState.Enabled -> SideDrawerDefaults.expandedWidth
        ButtonState.Disabled -> SideDrawerDefaults.expandedMaxWidth
        ButtonState.Selected -> SideDrawerDefaults.selectedWidth
        ButtonState.SelectedDisabled -> SideDrawerDefaults.selectedDisabledWidth
    }
    // A state change animates from the current width toward the new target rather than jumping,
    // and each recomposition rebuilds the drawer below with the intermediate value.
    val outlineWidth by animateDpAsState(targetSize)

    // Disabled states are drawn at half opacity.
    val targetAlpha = when (chipButtonState) {
        ButtonState.Enabled -> 1f
        ButtonState.Disabled -> 0.5f
        ButtonState.Selected -> 1f
        ButtonState.SelectedDisabled -> 0.5f
    }
    val iconAlpha by animateFloatAsState(targetAlpha)
    val strokeColor = LocalThemeColors.current.chipStrikeColor

    val finalModifier = modifier
        .alpha(iconAlpha)
        .drawWithContent(
            ChipStrikeDrawer(
                chipState = chipButtonState,
                strokeWidth = outlineWidth,
                color = strokeColor
            )
        )

    Box(
        modifier = finalModifier,
        contentAlignment = Alignment.Center
    ) {
        // Product images are forced to the animated width and clipped to the shape, while plain
        // images are only clipped and keep their own size; null or any other content leaves the
        // Box empty.
        when (content) {
            is ChipContent.ProductImageContent -> {
                ImageContent(
                    content.imageUrl,
                    "",
                    "chip_image_button",
                    Modifier.size(outlineWidth).clip(shape)
                )
            }
            is ChipContent.ImageContent -> {
                ImageContent(
                    content.imageUrl,
                    "",
                    "chip_image_button",
                    Modifier.clip(shape)
                )
            }
            else -> Unit
        }
    }
}
