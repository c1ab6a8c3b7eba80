/*
 * Carries the gift card details as plain strings, one per form field, without the per-field
 * FormField state that GiftCardDetailsData keeps; EMPTY leaves every field blank.
 */
package app.dranoto

data class GiftCardDetailsSubmissionData(
    val firstName: String,
    val lastName: String,
    val address1: String,
    val address2: String,
    val town: String,
    val county: String,
    val postcode: String,
    val message: String,
) {
    companion object {
        val EMPTY = GiftCardDetailsSubmissionData(
            firstName = "",
            lastName = "",
            address1 = "",
            address2 = "",
            town = "",
            county = "",
            postcode = "",
            message = "",
        )
    }
}
