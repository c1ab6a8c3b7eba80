/*
 * Keeps the details form state and its completeness flag in mutable flows that the action classes
 * write, and exposes read-only StateFlow views of both to observers.
 */
package app.dranoto

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class GiftCardDetailsViewModel(
    internal val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {
    internal val detailsState = MutableStateFlow(GiftCardDetailsData.EMPTY)
    val details = detailsState.asStateFlow()

    internal val validState = MutableStateFlow(false)
    val isValid = validState.asStateFlow()
}
