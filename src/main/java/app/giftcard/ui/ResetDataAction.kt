/*
 * Restores the form to what the page view model last held as submitted data. It launches that
 * model's hideSheet, clears the postcode lookup to None, then rewrites the details state and the
 * store's items from the model's two snapshots.
 */
package app.giftcard.ui

import androidx.lifecycle.viewModelScope
import app.dranoto.GiftCardDetailsViewModel
import app.dranoto.PdpGiftCardStore
import app.dranoto.PdpGiftCardViewModel
import app.dranoto.PostcodeViewModel
import kotlinx.coroutines.launch

class ResetDataAction(val viewModel: PdpGiftCardViewModel, val selectorState: PostcodeViewModel, val postcodeModel: GiftCardDetailsViewModel, val pageModel: PdpGiftCardStore) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch(viewModel.dispatcher) { viewModel.hideSheet() }
        selectorState.state.value = PostcodeViewModel.AddressState.None
        // componentN reads the snapshot's properties in declaration order, and withSubmittedValues
        // takes them by position. Reordering the snapshot's properties therefore changes which
        // field each value lands in.
        val detailsSubmissionData = viewModel.giftCardDetailsState.value
        val detailsState = postcodeModel.detailsState
        detailsState.value = detailsState.value.withSubmittedValues(
            detailsSubmissionData.component1(),
            detailsSubmissionData.component2(),
            detailsSubmissionData.component3(),
            detailsSubmissionData.component4(),
            detailsSubmissionData.component5(),
            detailsSubmissionData.component6(),
            detailsSubmissionData.component7(),
            detailsSubmissionData.component8()
        )
        // The same positional rule applies to the five voucher values passed to
        // withSubmittedVoucher.
        val submissionData = viewModel.dranoToDetailsState.value
        val itemsState = pageModel.items
        itemsState.value = itemsState.value.withSubmittedVoucher(
            submissionData.component1(),
            submissionData.component2(),
            submissionData.component3(),
            submissionData.component4(),
            submissionData.component5()
        )
    }
}
