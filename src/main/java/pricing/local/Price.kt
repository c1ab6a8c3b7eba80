/*
 * Pairs an already formatted price string with its option number.
 */
package pricing.local

data class Price(val formattedPrice: String, val optionNumber: String)
