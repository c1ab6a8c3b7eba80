/*
 * A function object that overwrites the shared pending-fit state with whichever fit it receives.
 */
package app.compose.callbacks

import androidx.compose.runtime.MutableState
import pricing.local.Fit

internal class SelectedItemSetter(
	private val selectedItemState: MutableState<Fit?>
) : (Fit) -> Unit {
	override operator fun invoke(item: Fit) {
		selectedItemState.value = item
	}
}
