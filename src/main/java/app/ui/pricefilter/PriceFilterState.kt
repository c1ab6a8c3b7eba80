/*
 * Holds the full price bounds, the chosen subrange and its currency.
 */
package app.ui.pricefilter


data class PriceFilterState(
    val minMaxRange: ClosedFloatingPointRange<Float>,
    val selectedRange: ClosedFloatingPointRange<Float>,
    val currency: String
)
