package app.dranoto

/**
 * Form state with one FieldValue per field. Updates go through copy(), so each change produces a
 * new instance for the state flow.
 */
data class GiftCardDetailsData(
    val firstName: FieldValue,
    val lastName: FieldValue,
    val address1: FieldValue,
    val address2: FieldValue,
    val town: FieldValue,
    val county: FieldValue,
    val postcode: FieldValue,
    val message: FieldValue,
    val profanityRegex: Regex,
) {
    /**
     * Required fields pass through resolveState with their previous value. address2 and county are
     * optional, so they always become Filled, even when blank. profanityRegex carries over
     * unchanged.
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
        address2 = FieldValue.Filled(address2),
        town = TextFieldStateHelper.resolveState(town, this.town),
        county = FieldValue.Filled(county),
        postcode = TextFieldStateHelper.resolveState(postcode, this.postcode),
    )

    // Address line 2, county and message are not required.
    fun isComplete() =
        this.firstName is FieldValue.Filled &&
            this.lastName is FieldValue.Filled &&
            this.address1 is FieldValue.Filled &&
            this.postcode is FieldValue.Filled &&
            this.town is FieldValue.Filled

    companion object {
        /**
         * Starting form state. Every field is Empty, so isComplete() returns false.
         */
        val EMPTY = GiftCardDetailsData(
            firstName = FieldValue.Empty.EMPTY,
            lastName = FieldValue.Empty.EMPTY,
            address1 = FieldValue.Empty.EMPTY,
            address2 = FieldValue.Empty.EMPTY,
            town = FieldValue.Empty.EMPTY,
            county = FieldValue.Empty.EMPTY,
            postcode = FieldValue.Empty.EMPTY,
            message = FieldValue.Empty.EMPTY,
            profanityRegex = Regex(""),
        )
    }
}
