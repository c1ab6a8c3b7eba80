/*
 * The confirm button for the fit sheet, driven by the pending-fit state it shares with the sheet's
 * rows.
 */
package app.compose.callbacks

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.testTag
import app.text.Dimens
import app.ui.buttons.TextButtons
import pricing.local.Fit
import uk.co.welnevio.android.R

internal class SheetConfirmButton(
	private val selectedItemState: MutableState<Fit?>,
	private val onHideSheet: () -> Unit,
	private val onConfirm: (String) -> Unit
) {
	@Composable
	operator fun invoke(selectionSheet: ColumnScope) {
		// The button is enabled only while a fit is pending. A click hides the sheet first and
		// then passes the pending fit's id to onConfirm; the null check inside the click still
		// skips onConfirm if the state is empty by then.
		TextButtons.DefaultTextButton(
			text = stringResource(R.string.confirm_button_text),
			enabled = selectedItemState.value != null,
			onClick = {
				onHideSheet()
				selectedItemState.value?.let { onConfirm(it.id) }
			},
			modifier = Modifier.fillMaxWidth().padding(Dimens.buttonPadding)
				.testTag("FIT_SHEET_CONFIRM_BTN")
				.heightIn(min = 44.dp)
		)
	}
}
