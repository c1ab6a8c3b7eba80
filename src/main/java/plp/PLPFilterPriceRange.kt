/*
 * Holds a price range as plain integer minimum and maximum values.
 */
package plp

data class PLPFilterPriceRange(
    val min: Int,
    val max: Int
)
