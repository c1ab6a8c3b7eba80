/*
 * Wraps a sheet drop-down indicator around the current fit's name; tapping it calls onShowSheet,
 * and a null fit adds no text.
 */
package app.compose.callbacks

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.chip.TpSheetDropDownIndicator
import androidx.compose.ui.platform.testTag
import pricing.local.Fit

@Composable
fun FitDropDownSelector(
	item: Fit?,
	onShowSheet: () -> Unit
) {
	TpSheetDropDownIndicator(
		modifier = Modifier.testTag("FIT_DROP_DOWN_SELECTOR"),
		onClick = onShowSheet,
		content = { FitDropDownContent(item)(this) }
	)
}
