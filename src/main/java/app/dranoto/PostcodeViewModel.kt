/*
 * Holds the postcode lookup result as a flow: GetAddresses writes state, which starts as None, and
 * the UI reads the read-only stateFlow.
 */
package app.dranoto

import androidx.lifecycle.ViewModel
import app.address.AddressChoice
import app.pdp.GiftCardTracker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import pdp.repo.AddressSearchRepository

class PostcodeViewModel(
    val repository: AddressSearchRepository,
    val navigator: GiftCardTracker
) : ViewModel() {

    /**
     * Public and mutable; GetAddresses assigns Success or Failure to it directly.
     */
    val state = MutableStateFlow<PostcodeResult>(PostcodeResult.None)
    val stateFlow: StateFlow<PostcodeResult> = state.asStateFlow()

    /** Looks up the addresses at [email] (the postcode) whose first line is [id]. */
    suspend fun getAddresses(email: String, id: String) = GetAddresses(this, email, id)()

    /**
     * Success wraps the address choices; Failure keeps the searched postcode.
     */
    sealed class PostcodeResult {
        data object None : PostcodeResult()
        data class Success(val state: AddressChoice) : PostcodeResult()
        data class Failure(val postcode: String) : PostcodeResult()
    }
}
