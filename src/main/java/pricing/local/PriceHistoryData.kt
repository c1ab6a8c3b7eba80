/*
 * Holds one price history point as ready-to-display date and price strings.
 */
package pricing.local

data class PriceHistoryData(
    val displayDate: String,
    val displayPrice: String
)
