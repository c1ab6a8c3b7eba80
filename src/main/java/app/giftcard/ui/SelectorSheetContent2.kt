/*
 * Builds the sheet's confirm button: full width, Dimens.medium padding, at least 44dp tall and
 * tagged for tests. Reading selectedState.value during composition makes the button recompose, and
 * update its enabled flag, whenever the selection changes. Clicks go to a remembered
 * SelectorConfirmAction.
 */
package app.giftcard.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.design.Dimens
import app.design.button.TextButton
import giftcard.GiftCardValue
import uk.co.welnevio.android.R

/**
 * Price selector sheet confirm button; enabled once a value is selected.
 */
class SelectorSheetContent2(
	private val selectedState: MutableState<GiftCardValue?>,
	private val onConfirm: () -> Unit,
	private val onSelect: (GiftCardValue) -> Unit,
) : @Composable (ColumnScope) -> Unit {
	@Composable
	override fun invoke(scope: ColumnScope) {
		val modifier = Modifier.fillMaxWidth().padding(Dimens.medium)
			.testTag("PRICE_SELECTOR_SHEET_CONFIRM_BTN").heightIn(min = 44.dp)
		val label = stringResource(R.string.confirm_button_text)
		val enabled = selectedState.value != null
		// The action is keyed only on onSelect and onConfirm, so it is rebuilt only when either
		// callback changes. selectedState is captured when the action is first created.
		val onClick = remember(onSelect, onConfirm) { SelectorConfirmAction(selectedState, onConfirm, onSelect) }
		TextButton(
			label = label,
			onClick = onClick,
			modifier = modifier,
			enabled = enabled,
		)
	}
}
