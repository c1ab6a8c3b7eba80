/*
 * Handles a pick from the postcode lookup results. The address at the given index fills five text
 * states, and then onValueSelected receives the index.
 */
package app.giftcard.ui

import app.dranoto.PostcodeViewModel
import androidx.compose.runtime.MutableState

class PriceOptionSelectHandler(
    private val gridState: PostcodeViewModel.PostcodeResult,
    private val onValueSelected: (Int) -> Unit,
    private val valueState: MutableState<String>,
    private val recipientState: MutableState<String>,
    private val dateState: MutableState<String>,
    private val emailState: MutableState<String>,
    private val phoneState: MutableState<String>
) : Function2<Int, String, Unit> {
    override fun invoke(index: Int, second: String) {
        // Throws if the result is not Success or if the index falls outside the address list.
        val selected = (gridState as PostcodeViewModel.PostcodeResult.Success).response.addresses[index]
        valueState.value = selected.address1
        recipientState.value = selected.address2
        dateState.value = selected.town
        emailState.value = selected.county
        phoneState.value = selected.postcode
        // Called last so the listener sees the fields already updated.
        onValueSelected(index)
    }
}
