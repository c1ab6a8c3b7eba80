/*
 * Stock data for one size option, whose status, message and delivery type drive the row's stock
 * label.
 */
package app.size

data class StockOption(
    val itemNumber: String,
    val optionId: String,
    val stockStatus: StockStatus,
    val stockMessage: String?,
    val showMessage: Boolean = true,
    val deliveryMessageType: StockDeliveryType = StockDeliveryType.NONE,
    val isSaleItem: Boolean = false,
    val isInvalidSplitItem: Boolean = false,
)
