package app.size

/** The delivery message a stock option shows beside its status. */
enum class StockDeliveryType {
    NONE,
    NEXT_DAY,
    ONE_TO_THREE_DAYS,
}
