/*
 * Turns a product's style item price block into a Pricing of a list range, an optional sale range,
 * an optional was range and a cost per unit.
 */
package app.productdata.mappers

import pricing.local.Pricing
import product.models.PriceRange
import product.models.Product

class ProductDetailsMapperImpl : ProductDetailsMapper {

    /**
     * For each bound of priceRange, the was price is used if present, then the plain price, then
     * 0.0. For example, a was min of 20 with no was max and a price max of 30 gives 20..30. The
     * sale and was ranges exist only when both their min and max are non-null.
     */
    override fun mapProductDetails(product: Product): Pricing =
        product.data.style.item.price.let { item ->
            Pricing(
                priceRange = PriceRange(
                    minPrice = item?.wasPrice?.minPrice ?: item?.price?.minPrice ?: 0.0,
                    maxPrice = item?.wasPrice?.maxPrice ?: item?.price?.maxPrice ?: 0.0
                ),
                discountedPriceRange = item?.salePrice?.minPrice?.let { minPrice ->
                    item?.salePrice?.maxPrice?.let { maxPrice ->
                        PriceRange(minPrice, maxPrice)
                    }
                },
                wasPriceRange = item?.wasPrice?.minPrice?.let { minPrice ->
                    item?.wasPrice?.maxPrice?.let { maxPrice ->
                        PriceRange(minPrice, maxPrice)
                    }
                },
                costPerUnit = item?.costPerUnit
            )
        }
}
