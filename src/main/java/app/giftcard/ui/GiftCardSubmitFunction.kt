/*
 * Passes the eight form strings of gift card details to the view model without waiting. Each call
 * launches a coroutine on the view model's scope, and that coroutine runs OnDataChangedAction.
 */
package app.giftcard.ui

import androidx.lifecycle.viewModelScope
import app.dranoto.GiftCardDetailsViewModel
import app.dranoto.OnDataChangedAction
import kotlinx.coroutines.launch

class GiftCardSubmitFunction(
    private val viewModel: GiftCardDetailsViewModel
) : Function8<String, String, String, String, String, String, String, String, Unit> {
    override fun invoke(recipient: String, sender: String, senderName: String, timeState: String, message: String, deliveryDateState: String, deliveryTimeState: String, timeStamp: String) {
        val emailStr = recipient
        val messageStr = sender
        val senderNameStr = senderName
        val timeStr = timeState
        val messageStr2 = message
        val deliveryDateStr = deliveryDateState

        val deliveryTimeStr = deliveryTimeState
        val timeStampStr = timeStamp
        // The values go to OnDataChangedAction in parameter order. The call returns at once, and
        // the work runs on the view model's dispatcher and is cancelled along with viewModelScope.
        viewModel.viewModelScope.launch(
            viewModel.dispatcher,
            block = OnDataChangedAction(viewModel, emailStr, messageStr, senderNameStr, timeStr, messageStr2, deliveryDateStr, deliveryTimeStr, timeStampStr)
        )
    }
}
