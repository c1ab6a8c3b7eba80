/*
 * Holds a price string for one item and a flag saying whether to show a range label.
 */
package pricing.local

data class PricePerItem(
    val price: String,
    val showRangeLabel: Boolean
)
