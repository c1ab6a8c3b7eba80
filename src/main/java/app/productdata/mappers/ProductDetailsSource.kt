package app.productdata.mappers

import product.models.Product

interface ProductDetailsSource {
    /**
     * Suspends, so callers must run it from a coroutine.
     */
    suspend fun getProductDetails(product: Product, itemNumbers: List<String>): ProductDetailsUIState
}
