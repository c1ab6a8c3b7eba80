/*
 * Applies an address picked elsewhere to the form state of GiftCardDetailsViewModel and then
 * recomputes the completeness flag.
 */
package app.dranoto

import app.address.AddressData

class OnAddressPickedAction(
    private val viewModel: GiftCardDetailsViewModel,
    private val details: AddressData,
) {

    operator fun invoke() {
        viewModel.detailsState.value = viewModel.detailsState.value.copy(
            address1 = TextFieldStateHelper.resolveState(
                details.address1,
                viewModel.detailsState.value.address1
            ),
            address2 = FormField.ValidField(details.address2),
            town = TextFieldStateHelper.resolveState(
                details.town,
                viewModel.detailsState.value.town
            ),
            county = FormField.ValidField(details.county),
            postcode = TextFieldStateHelper.resolveState(
                details.postcode,
                viewModel.detailsState.value.postcode
            ),
        )

        // Reads the state written just above, so the flag reflects the new address.
        viewModel.validState.value = viewModel.detailsState.value.isComplete()
    }
}
