/*
 * A single-method contract that derives a Pricing from a Product.
 */
package app.productdata.mappers

import pricing.local.Pricing
import product.models.Product

fun interface ProductDetailsMapper {
    fun mapProductDetails(product: Product): Pricing
}
