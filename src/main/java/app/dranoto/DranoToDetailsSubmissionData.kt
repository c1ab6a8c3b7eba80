/*
 * Holds the values of the e-voucher form. EMPTY is the starting value of the view model's details
 * state.
 */
package app.dranoto

data class DranoToDetailsSubmissionData(
    val recipientsName: String,
    val sendersName: String,
    val email: String,
    val message: String,
    val selectedDeliveryDate: Long
) {
    companion object {
        val EMPTY = DranoToDetailsSubmissionData(
            recipientsName = "", sendersName = "",
            email = "", message = "", selectedDeliveryDate = 0L
        )
    }
}
