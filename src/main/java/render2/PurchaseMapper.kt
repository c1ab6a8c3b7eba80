package render2

import dorsalin.mapping.DorsalinMappings

class PurchaseMapper(private val mappings: DorsalinMappings) : Function1<Map<String, Any?>, Map<String, Any?>> {
    /**
     * The order's totals and id; items stay, as the tracker sends each one as a purchase item.
     */
    override fun invoke(parameters: Map<String, Any?>): Map<String, Any?> = mapOf(
        "transaction_id" to mappings.stringOrUnavailable(parameters, "transaction_id"),
        "total_price" to parameters["value"],
        "total_quantity" to mappings.totalQuantity(parameters),
        "items" to parameters["items"],
    )
}
