/*
 * When invoked, reads the picked address once. If there is one, it launches OnAddressPickedAction
 * on the view model's scope and dispatcher. A null address does nothing.
 */
package app.giftcard.ui

import app.dranoto.GiftCardDetailsViewModel
import app.dranoto.OnAddressPickedAction
import app.address.AddressData
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GiftCardSubmitReference(
    private val state: State<AddressData?>,
    private val viewModel: GiftCardDetailsViewModel
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		// Reading the value into a local lets the null check smart-cast it, so the launched block
		// gets that same snapshot.
		val value = state.value

		if (value != null) {
			viewModel.viewModelScope.launch(viewModel.dispatcher) { OnAddressPickedAction(viewModel, value)() }
		}
	}
}
