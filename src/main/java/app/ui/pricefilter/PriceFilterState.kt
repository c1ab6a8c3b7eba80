package app.ui.pricefilter

import ay.d_2
import ay.e_2

/**
 * Data class, so equality compares all three fields. Update it with copy.
 */
data class PriceFilterState(
    val minMaxRange: d_2,
    val selectedRange: e_2<Float>,
    val currency: String
)
