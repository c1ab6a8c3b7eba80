/*
 * Holds one option's number, status, message and item name, all as non-null strings.
 */
package app.product.model

data class StockOptions(
    val optionNumber: String,
    val optionStatus: String,
    val optionMessage: String,
    val itemName: String
)
