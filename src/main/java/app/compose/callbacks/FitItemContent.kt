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
		// Keyed on the item and the selected value, so the flag is rebuilt whenever either changes.
		// Items are matched by id, not by instance.
		val isSelected = remember(item.id, selectedItemState.value) {
			mutableStateOf(item.id == selectedItemState.value?.id)
		}
		FitRadioButtonRow(isSelected.value, item)
	}
}
