/*
 * Snapshot of one bag item's fields, handed to review callbacks.
 */
package app.bag.timestamplogger

data class ShoppingItemDetails(
    val itemNumber: String?,
    val productName: String?,
    val itemCategory: String?,
    val itemId: Int,
    val customItemReference: String?,
)
