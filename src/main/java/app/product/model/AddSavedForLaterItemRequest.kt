/*
 * Holds the size, description, item number and option code for a saved-for-later add, each
 * nullable.
 */
package app.product.model

data class AddSavedForLaterItemRequest(
    val sizeDescription: String?,
    val itemDescription: String?,
    val itemNumber: String?,
    val optionCode: String?
)
