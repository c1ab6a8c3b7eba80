/*
 * True if either price is non-null and not the string "0"; "0.00" still counts.
 */
package app.dranoto

import giftcard.GiftCardData

fun hasAnyNonZeroValue(giftCardData: GiftCardData): Boolean {
    val minPriceHasValue = giftCardData.minPrice?.let { it != "0" } ?: false
    val maxPriceHasValue = giftCardData.maxPrice?.let { it != "0" } ?: false
    return minPriceHasValue || maxPriceHasValue
}
