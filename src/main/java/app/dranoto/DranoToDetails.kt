/*
 * Holds the gift card form's four text fields and delivery date, and derives the next state from
 * raw inputs. withInputs works on a copy of the current instance, so each field's new state
 * depends on both its input and its previous state.
 */
package app.dranoto

import android.util.Patterns

data class DranoToDetails(
    val recipientsName: FormField,
    val sendersName: FormField,
    val email: FormField,
    val message: FormField,
    val selectedDeliveryDate: Long,
) {
    /**
     * DEFAULT starts every text field as InitialField and the date at Long.MIN_VALUE.
     */
    companion object {
        val DEFAULT = DranoToDetails(
            recipientsName = FormField.InitialField,
            sendersName = FormField.InitialField,
            email = FormField.InitialField,
            message = FormField.InitialField,
            selectedDeliveryDate = Long.MIN_VALUE
        )
    }

    fun withInputs(
        recipientsName: String,
        sendersName: String,
        email: String,
        message: String,
        selectedDeliveryDate: Long
    ): DranoToDetails {
        return copy(
            recipientsName = TextFieldStateHelper.resolveState(recipientsName, this.recipientsName),
            sendersName = TextFieldStateHelper.resolveState(sendersName, this.sendersName),
            // An untouched email field stays in its initial state while the input is blank
            email = when {
                this.email is FormField.InitialField && email.isBlank() -> {
                    FormField.InitialField
                }

                Patterns.EMAIL_ADDRESS.matcher(email).matches() -> {
                    FormField.ValidField(email)
                }

                else -> {
                    FormField.InvalidField(email)
                }
            },
            message = TextFieldStateHelper.resolveState(message, this.message),
            selectedDeliveryDate = selectedDeliveryDate
        )
    }

    override fun toString(): String =
        "DranoToDetailsData(recipientsName=$recipientsName, sendersName=$sendersName, email=$email, " +
            "message=$message, selectedDeliveryDate=$selectedDeliveryDate)"
}
