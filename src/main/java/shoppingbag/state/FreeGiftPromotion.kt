/*
 * Holds one free gift promotion's text fields, all required and non-null.
 */
package shoppingbag.state

data class FreeGiftPromotion(
    val displayMessage: String,
    val promotionUrl: String,
    val promotionCode: String,
    val itemBrand: String,
    val itemsNumberOption: String
)
