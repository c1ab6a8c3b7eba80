/*
 * Turns add-to-cart parameters into a cart update whose action is always add_to_cart.
 */
package dorsalin.mapping

class AddToCartMapper(private val mappings: DorsalinMappings) : Function1<Map<String, Any?>, Map<String, Any?>> {
    override fun invoke(parameters: Map<String, Any?>): Map<String, Any?> =
        mappings.buildCartUpdate("add_to_cart", parameters)
}
