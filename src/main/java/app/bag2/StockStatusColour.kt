package app.bag2

/**
 * A bag line's stock status as the server names it (matched ignoring case); any other status is
 * Unhandled.
 */
enum class StockStatusColour {
    InStock,
    LowStock,
    Delayed,
    SoldOut,
    Unhandled,
}
