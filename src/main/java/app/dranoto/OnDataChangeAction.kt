/*
 * Replaces every field of the view model's details state with the values captured at construction,
 * then recomputes the validity flag from the result.
 */
package app.dranoto

class OnDataChangeAction(
    private val viewModel: GiftCardDetailsViewModel,
    private val firstName: String,
    private val lastName: String,
    private val address1: String,
    private val address2: String,
    private val town: String,
    private val county: String,
    private val postcode: String,
    private val message: String,
) {
    operator fun invoke() {
        val state = viewModel.detailsState.value.withDetails(
            firstName = firstName,
            lastName = lastName,
            address1 = address1,
            address2 = address2,
            town = town,
            county = county,
            postcode = postcode,
            message = message,
        )

        viewModel.detailsState.value = state
        // Runs after detailsState has been set to state, so isComplete() sees the values just
        // applied and isValid never lags behind details.
        viewModel.validState.value = viewModel.detailsState.value.isComplete()
    }
}
