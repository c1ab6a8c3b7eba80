package app.size

/** A size option's stock state; the stock service sends the constant's name. */
enum class StockStatus {
    InStock,
    LowStock,
    Delayed,
    SoldOut,
    Unhandled,
}
