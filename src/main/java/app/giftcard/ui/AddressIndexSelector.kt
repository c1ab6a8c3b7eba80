/*
 * Applies an address choice to the postcode lookup state. A null index resets the state to None.
 * Any other index takes effect only when the state is already Success: it rebuilds Success with
 * the same choices and the entry at that index as the selection. In any other state the call does
 * nothing.
 */
package app.giftcard.ui

import app.address.AddressLookupResult
import app.dranoto.PostcodeViewModel

class AddressIndexSelector(val viewModel: PostcodeViewModel) : (Int?) -> Unit {
    override fun invoke(addressIndex: Int?) {
        val state = viewModel.state
        if (addressIndex == null) {
            state.value = PostcodeViewModel.AddressState.None
        } else if (state.value is PostcodeViewModel.AddressState.Success) {
            val currentState = state.value as PostcodeViewModel.AddressState.Success
            val addresses = currentState.addresses
            val addrChoices = addresses.addressChoices
            val selectedIndexChoice = addrChoices[addressIndex]
            state.value = PostcodeViewModel.AddressState.Success(AddressLookupResult(addrChoices, selectedIndexChoice))
        }
    }
}
