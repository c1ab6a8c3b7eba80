/*
 * Draws a chip button as a box with a minimum width that centres one padded line of styled text,
 * while custom drawing comes from a remembered ChipBackgroundDrawer fed by the palette's outline
 * colour. The button state picks the text colour and also the text style, unless the caller
 * supplies its own style.
 */
package app.chip

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.text.StyledText
import app.theme.ParagraphTheme
import app.theme.ThemeUtils

@Composable
@JvmName("ChipButton")
fun ChipButton(
    modifier: Modifier,
    chipButtonState: ButtonState,
    content: ChipContent.TextContent,
    minWidth: Dp,
    onDrawBehind: (DrawScope) -> Unit,
    style: ParagraphTheme?
) {
    val outlineColor = ThemeUtils.LocalPalette.current.chipOutline()
    // The draw action is only rebuilt when the state, the callback or the outline colour change
    val drawBehindAction = remember(chipButtonState, onDrawBehind, outlineColor) {
        ChipBackgroundDrawer(onDrawBehind, chipButtonState, outlineColor)
    }

    // Only enablement changes the colour: Selected keeps the primary colour and SelectedDisabled
    // gets the disabled one.
    val color = when (chipButtonState) {
        ButtonState.Enabled, ButtonState.Selected -> ThemeUtils.LocalPalette.current.contentPrimary()
        ButtonState.Disabled, ButtonState.SelectedDisabled -> ThemeUtils.LocalPalette.current.contentDisabled()
    }

    // A non-null style always wins; otherwise selection, not enablement, chooses between the
    // normal and selected label styles.
    val textStyle = style ?: when (chipButtonState) {
        ButtonState.Enabled, ButtonState.Disabled -> ThemeUtils.LocalSpacing.current.chipLabel()
        ButtonState.Selected, ButtonState.SelectedDisabled -> ThemeUtils.LocalSpacing.current.chipLabelSelected()
    }

    Box(
        modifier = modifier
            .widthIn(min = minWidth)
            .drawWithContent(drawBehindAction),
        contentAlignment = Alignment.Center
    ) {
        StyledText(
            text = content.text,
            style = textStyle,
            modifier = Modifier.padding(horizontal = 16.dp),
            color = color
        )
    }
}
