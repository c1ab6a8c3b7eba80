/*
 * Groups the current price range, optional discounted and was ranges, and an optional
 * cost-per-unit string, using product.models.PriceRange instead of this package's PriceRange.
 */
package pricing.local

import product.models.PriceRange

data class Pricing(
    val priceRange: PriceRange,
    val discountedPriceRange: PriceRange?,
    val wasPriceRange: PriceRange?,
    val costPerUnit: String?
)
