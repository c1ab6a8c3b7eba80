/*
 * Builds the view_item payload from fixed defaults plus any product keys renamed through
 * productKeyAliases.
 */
package dorsalin.mapping

class ViewItemMapper(private val mappings: DorsalinMappings) : Function1<Map<String, Any?>, Map<String, Any?>> {
    override fun invoke(parameters: Map<String, Any?>): Map<String, Any?> {
        // Unlike buildCartUpdate, stock_level comes from the parameters with an empty-string
        // fallback, and quantity is fixed at 1.
        val stockLevel = parameters["stock_level"] as? String ?: ""

        val defaultParams = mapOf(
            "action" to "unavailable",
            "stock_level" to stockLevel,
            "quantity" to 1,
            "variant_id" to mappings.variantId(parameters),
            "brand" to mappings.brand(parameters),
            "category_level_3" to mappings.brand(parameters),
        )

        // Renamed keys are merged last. With the current aliases they add product_id, title,
        // category levels 1 and 2, and price.
        return mappings.mergeMaps(defaultParams, mappings.renameKeys(parameters, mappings.productKeyAliases))
    }
}
