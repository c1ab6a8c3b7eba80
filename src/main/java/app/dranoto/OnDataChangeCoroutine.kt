/*
 * Stores one round of form inputs in the store's form state, then recomputes validity from the
 * stored value rather than from the raw arguments. The form counts as valid only if both names are
 * valid fields, the email matches Android's email pattern and the delivery date is above zero.
 */
package app.dranoto

import android.util.Patterns

/**
 * Called when dranoTo details field changes.
 */
class OnDataChangeCoroutine(
    val viewModel: PdpGiftCardStore,
    val recipientsName: String,
    val sendersName: String,
    val email: String,
    val message: String,
    val selectedDeliveryDate: Long
) {
    suspend fun run() {
        val formState = viewModel.formState
        formState.value = formState.value.withInputs(
            recipientsName, sendersName, email, message, selectedDeliveryDate
        )

        val details = viewModel.formState.value
        // If either name is not a ValidField, validity is false without checking the email or the
        // date.
        val isValid = if (details.recipientsName is FormField.ValidField && details.sendersName is FormField.ValidField) {
            val validEmail = Patterns.EMAIL_ADDRESS.matcher(details.email.value).matches()
            val hasDate = details.selectedDeliveryDate > 0L
            validEmail && hasDate
        } else {
            false
        }
        viewModel.isFormValid.value = isValid
    }
}
