/*
 * Renders one chip for a given index. It compares the index with selectedIndex, asks the lambdas
 * for the label and enabled flag, picks a state and a theme-based shape, and passes them to
 * ChipButton, whose click reports the index through onClick.
 */
package app.compose.callbacks

import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.chip.ButtonState
import app.chip.ChipButton
import app.chip.ChipContent
import androidx.compose.ui.platform.testTag
import app.theme.ThemeColors
import app.theme.ThemeShapes

internal class FitChipContent(
	private val selectedIndex: Int,
	private val label: (Int) -> String,
	private val isEnabled: (Int) -> Boolean,
	private val onClick: (Int) -> Unit
) {
	@Composable
	operator fun invoke(fit: Int) {
		val isSelected = fit == selectedIndex
		val text = label(fit)
		val modifier = Modifier.widthIn(min = 100.dp).testTag(if (isSelected) "FIT_CHIP_SELECTED_$text" else "FIT_CHIP_UNSELECTED_$text")
		val content = ChipContent.TextContent(text)
		// Selection is tested before enablement, so a selected chip that is not enabled gets
		// SelectedDisabled rather than Disabled.
		val state = when {
			isSelected && isEnabled(fit) -> ButtonState.Selected
			isSelected -> ButtonState.SelectedDisabled
			!isEnabled(fit) -> ButtonState.Disabled
			else -> ButtonState.Enabled
		}
		val cornerRadius = ThemeShapes.chipCornerRadius
		val chipHeight = ThemeColors.chipHeight
		// The corner radius relative to the chip height decides the shape
		val shape = if (cornerRadius == 0.dp) {
			RectangleShape
		} else {
			// Dp divided by Dp is a plain Float: an 8.dp radius on a 16.dp chip gives 0.5 and so
			// 50 percent rounding, while any other ratio keeps the raw radius.
			val ratio = cornerRadius / chipHeight
			when (ratio) {
				0.5f -> RoundedCornerShape(50)
				1.0f -> CircleShape
				else -> RoundedCornerShape(cornerRadius)
			}
		}
		ChipButton(
			modifier = modifier,
			shape = shape,
			content = content,
			state = state,
			height = chipHeight,
			onClick = { onClick(fit) }
		)
	}
}
