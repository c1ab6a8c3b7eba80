package app.compose.callbacks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import pricing.local.Fit

internal class FitItemContent(
	private val selectedItemState: State<Fit?>
) {
	@Composable
	operator fun invoke(item: Fit) {
		// Keyed on the selected value, so the flag is rebuilt whenever the selection changes.
		// Items are matched by id, not by instance.
		val isSelected = remember(selectedItemState.value) {
			mutableStateOf(item.id == selectedItemState.value?.id)
		}
		FitRadioButtonRow(isSelected.value, item)
	}
}
