/*
 * Holds one tradable item with its stock state and a colour and fit that may be null.
 */
package pricing.local

data class Item(
    val itemNumber: String,
    val colour: String?,
    val fit: String?,
    val isInStock: Boolean
)
