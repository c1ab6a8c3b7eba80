package app.dranoto

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Holds the e-voucher form (DranoToDetails) and whether it may be submitted; OnDataChangeCoroutine
 * writes both on each edit.
 */
class PdpGiftCardStore(
    internal val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {
    /**
     * Starts with the DEFAULT form, which may not be submitted.
     */
    internal val formState: MutableStateFlow<DranoToDetails> =
        MutableStateFlow(DranoToDetails.DEFAULT)
    internal val items = formState.asStateFlow()
    internal val isFormValid: MutableStateFlow<Boolean> = MutableStateFlow(false)
    internal val sheetVisible = isFormValid.asStateFlow()

    /** An edit of the e-voucher form: the form's fields and whether it may be submitted. */
    fun onDataChange(recipientsName: String, sendersName: String, email: String, message: String, selectedDeliveryDate: Long) {
        viewModelScope.launch(dispatcher) {
            OnDataChangeCoroutine(this@PdpGiftCardStore, recipientsName, sendersName, email, message, selectedDeliveryDate).run()
        }
    }
}
