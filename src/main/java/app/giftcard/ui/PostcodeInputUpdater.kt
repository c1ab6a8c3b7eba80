/*
 * Stores the typed postcode as an Entered field in the details state. It retries compare-and-set
 * on a freshly read value until the swap succeeds, so a concurrent change to other fields is kept
 * rather than overwritten.
 */
package app.giftcard.ui

import app.dranoto.FieldValue
import app.dranoto.GiftCardDetailsViewModel

class PostcodeInputUpdater(val detailsViewModel: GiftCardDetailsViewModel) : (String) -> Unit {
    override fun invoke(postcode: String) {
        val flow = detailsViewModel.detailsState
        while (true) {
            val currentDetails = flow.value
            val updatedDetails = currentDetails.copy(postcode = FieldValue.Entered(postcode))
            val success = flow.compareAndSet(currentDetails, updatedDetails)
            if (success) break
        }
    }
}
