/*
 * Passes the five submitted values unchanged to the store's onDataChange, inside a coroutine on
 * its viewModelScope and dispatcher. invoke returns at once, and the work is cancelled along with
 * that scope.
 */
package app.giftcard.ui

import androidx.lifecycle.viewModelScope
import app.dranoto.PdpGiftCardStore
import kotlinx.coroutines.launch

class PostcodeSubmitAction(val viewModel: PdpGiftCardStore) : (String, String, String, String, Long) -> Unit {
    override fun invoke(address: String, postcode: String, deliveryDateRaw: String, dateLabel: String, hasPostAddressResult: Long) {
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            viewModel.onDataChange(address, postcode, deliveryDateRaw, dateLabel, hasPostAddressResult)
        }
    }
}
