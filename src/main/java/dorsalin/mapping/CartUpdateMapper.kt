/*
 * Builds the cart_update payload for shoppingbag events by starting from buildCartUpdate and then
 * overwriting four fields with raw parameter values.
 */
package dorsalin.mapping

class CartUpdateMapper(private val mappings: DorsalinMappings) : Function1<Map<String, Any?>, Map<String, Any?>> {
    override fun invoke(parameters: Map<String, Any?>): Map<String, Any?> {
        // A missing or non-string action becomes an empty action string.
        val action = parameters["action"] as? String ?: ""
        val base = mappings.buildCartUpdate(action, parameters).toMutableMap()
        
        // These writes replace buildCartUpdate's values even when the parameter is absent, so the
        // "instock" default and the brand fallback give way to null.
        base["brand"] = parameters["item_brand"]
        base["category_level_2"] = parameters["item_category"]
        base["category_level_3"] = parameters["item_brand"]
        base["stock_level"] = parameters["stock_level"]
        
        return base
    }
}
