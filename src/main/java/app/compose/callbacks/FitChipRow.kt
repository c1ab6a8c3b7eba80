/*
 * Lays out itemCount fit chips in a spaced ChipGroup and builds a FitChipContent for each index
 * from the same arguments, so every chip compares against one selectedIndex and reports clicks by
 * its index.
 */
package app.compose.callbacks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.chip.ChipGroupComposables
import androidx.compose.ui.platform.testTag
import app.theme.ThemeColors

@Composable
fun FitChips(
	itemCount: Int,
	getLabel: (Int) -> String,
	selectedIndex: Int,
	isEnabled: (Int) -> Boolean,
	onClick: (Int) -> Unit
) {
	val modifier = Modifier.testTag("FIT_CHIPS")

	ChipGroupComposables.ChipGroup(
		modifier = modifier,
		itemCount = itemCount,
		spacing = Arrangement.spacedBy(ThemeColors.chipSpacing),
		content = { fit ->
			FitChipContent(
				selectedIndex = selectedIndex,
				label = getLabel,
				isEnabled = isEnabled,
				onClick = onClick
			)(fit)
		}
	)
}
