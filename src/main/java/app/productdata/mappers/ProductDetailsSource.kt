/*
 * A suspending contract that builds a StyleConfiguration from a product and its stock options.
 */
package app.productdata.mappers

import app.size.StockOption
import pricing.local.StyleConfiguration
import product.models.Product

interface ProductDetailsSource {
    suspend fun getProductDetails(product: Product, stylesList: List<StockOption>): StyleConfiguration
}
