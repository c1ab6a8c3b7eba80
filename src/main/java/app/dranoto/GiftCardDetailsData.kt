package app.dranoto

/**
 * Form state with one FormField per field. Updates go through copy(), so each change produces a
 * new instance for the state flow.
 */
data class GiftCardDetailsData(
    val firstName: FormField,
    val lastName: FormField,
    val address1: FormField,
    val address2: FormField,
    val town: FormField,
    val county: FormField,
    val postcode: FormField,
    val message: FormField,
    val profanityRegex: Regex,
) {
    /**
     * Returns a new copy rather than changing this one, so the caller has to write the result back
     * to the state flow; copy() keeps profanityRegex as it was.
     */
    fun withDetails(
        firstName: String,
        lastName: String,
        address1: String,
        address2: String,
        town: String,
        county: String,
        postcode: String,
        message: String
    ) = copy(
        firstName = TextFieldStateHelper.resolveState(firstName, this.firstName),
        lastName = TextFieldStateHelper.resolveState(lastName, this.lastName),
        address1 = TextFieldStateHelper.resolveState(address1, this.address1),
        address2 = FormField.ValidField(address2),
        town = TextFieldStateHelper.resolveState(town, this.town),
        county = FormField.ValidField(county),
        postcode = TextFieldStateHelper.resolveState(postcode, this.postcode),
        message = FormField.ValidField(message),
    )

    // Address line 2, county and message are not required.
    fun isComplete() =
        this.firstName is FormField.ValidField &&
            this.lastName is FormField.ValidField &&
            this.address1 is FormField.ValidField &&
            this.postcode is FormField.ValidField &&
            this.town is FormField.ValidField

    companion object {
        /**
         * Initial value of GiftCardDetailsViewModel.detailsState, with every field set to
         * InitialField.
         */
        val EMPTY = GiftCardDetailsData(
            firstName = FormField.InitialField,
            lastName = FormField.InitialField,
            address1 = FormField.InitialField,
            address2 = FormField.InitialField,
            town = FormField.InitialField,
            county = FormField.InitialField,
            postcode = FormField.InitialField,
            message = FormField.InitialField,
            profanityRegex = Regex(""),
        )
    }
}
