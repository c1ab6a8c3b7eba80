package app.mappers

import dorsalin.mapping.DorsalinMappings

class RemoveFromCartMapper(private val mappings: DorsalinMappings) : Function1<Map<String, Any?>, Map<String, Any?>> {
    /** The cart update of a removal, built like an addition's with its own action. */
    override fun invoke(parameters: Map<String, Any?>): Map<String, Any?> =
        mappings.buildCartUpdate("remove_from_cart", parameters)
}
