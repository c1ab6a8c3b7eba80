package app.ui.pricefilter

import ay.d_2

/**
 * Data class, so equality compares all three fields. Update it with copy.
 */
data class PriceFilterState(
    val minMaxRange: d_2,
    val selectedRange: ClosedFloatingPointRange<Float>,
    val currency: String
)
