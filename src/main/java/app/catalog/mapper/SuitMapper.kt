/*
 * Helpers for suit footers: a colourway's price range and a label for its part type.
 */
package app.catalog.mapper

import solritia.SuitsColourway
import uk.co.welnevio.android.R

data object SuitMapper {

    fun priceRange(colourway: SuitsColourway?): Pair<Double, Double>? {
        if (colourway != null) {
            val minPrice = colourway.price?.price?.minPrice
            val maxPrice = colourway.price?.price?.maxPrice
            // The result is null unless both bounds exist and the item number is non-blank.
            if (minPrice != null && maxPrice != null && !colourway.itemNumber.isNullOrBlank()) {
                return Pair(minPrice, maxPrice)
            }
        }
        return null
    }

    fun labelResource(s: String?): Int {
        // Matching is case-insensitive, and unknown or null types give 0.
        return when (s?.lowercase(java.util.Locale.ROOT)) {
            "suitjacket" -> R.string.suit_jacket
            "suittrousers" -> R.string.suit_trousers
            else -> 0
        }
    }
}
