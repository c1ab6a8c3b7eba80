/*
 * Builds the sheet for choosing a fit, with one radio-button row per fit and a confirm button. A
 * local state holds the pending choice: the sheet writes it through SelectedItemSetter, each row
 * reads it through FitItemContent to mark itself, and the confirm button hides the sheet and
 * reports the chosen fit's id.
 */
package app.compose.callbacks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.SelectorSheet
import androidx.compose.ui.platform.testTag
import app.text.StyledText
import app.theme.ThemeUtils
import pricing.local.Fit
import uk.co.welnevio.android.R

@Composable
fun FitSelectorSheet(
	modifier: Modifier,
	fits: List<Fit>,
	selectedItem: Fit?,
	onHideSheet: () -> Unit,
	onFitSelectionChanged: (String) -> Unit
) {
	// This is seeded once from selectedItem, because remember has no key; a new selectedItem
	// passed while the sheet stays composed does not replace the pending choice.
	val selectedItemState = remember { mutableStateOf(selectedItem) }

	// The choice is recorded only through onSelectedItemSet, and onItemSelected is left empty, so
	// nothing is reported outward until confirm.
	SelectorSheet(
		modifier = modifier.testTag("FIT_SELECTOR_SHEET"),
		title = stringResource(R.string.choose_fit_label),
		content = SelectorSheetComposables.fitSheetContent,
		confirmButton = {
			SheetConfirmButton(selectedItemState, onHideSheet, onFitSelectionChanged)(this)
		},
		items = fits,
		containerTag = "FIT_SELECTOR_SHEET_CONTAINER",
		itemContent = { item -> FitItemContent(selectedItemState)(item) },
		onHideSheet = onHideSheet,
		onItemSelected = {},
		onSelectedItemSet = SelectedItemSetter(selectedItemState)
	)
}

/**
 * Draws one fit as a row. An unavailable fit gets a disabled radio, a greyed name and an extra
 * warning label.
 */
@Composable
fun FitRadioButtonRow(
	isSelected: Boolean,
	item: Fit
) {
	val fitName = item.name
	val isItemAvailable = item.isAvailable

	Row(
		modifier = (Modifier
				.background(ThemeUtils.getColors().background)
				.fillMaxWidth()
				.padding(horizontal = 16.dp, vertical = 20.dp)).testTag(if (isSelected) "${fitName}_IS_SELECTED" else "NOT_SELECTED"),
		verticalAlignment = Alignment.CenterVertically
	) {
		// onClick is null, so the radio takes no clicks and only shows isSelected. The colours go
		// in selected, unselected, disabled-selected, disabled-unselected order.
		RadioButton(
			selected = isSelected,
			onClick = null,
			modifier = Modifier.padding(end = 8.dp).testTag("RADIO_BUTTON_$fitName"),
			enabled = item.isAvailable,
			colors = RadioButtonColors(
				ThemeUtils.getColors().radioSelected,
				ThemeUtils.getColors().radioUnselected,
				ThemeUtils.getColors().radioDisabledSelected,
				ThemeUtils.getColors().radioDisabledUnselected
			)
		)

		StyledText(
			text = item.name,
			style = ThemeUtils.getTypography().body,
			modifier = Modifier.weight(1f).testTag("FIT_SHEET_ROW_ITEM_TEXT"),
			color = if (isItemAvailable) ThemeUtils.getColors().textPrimary else ThemeUtils.getColors().textDisabled
		)

		if(!isItemAvailable) {
			StyledText(
				modifier = Modifier.testTag("FIT_SHEET_ROW_ITEM_STOCK_STATUS_LABEL"),
				text = stringResource(R.string.currently_unavailable),
				style = ThemeUtils.getTypography().caption,
				color = ThemeUtils.getColors().textWarning
			)
		}
	}

}
