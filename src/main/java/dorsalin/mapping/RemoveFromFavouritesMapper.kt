/*
 * Builds the wishlist payload for a favourites event, with a fixed remove_from_favourites action.
 * It sets the same fields as AddToFavouritesMapper. Every field except quantity falls back to
 * "unavailable" when the source value is missing, empty or not a string.
 */
package dorsalin.mapping

class RemoveFromFavouritesMapper(private val mappings: DorsalinMappings) : Function1<Map<String, Any?>, Map<String, Any?>> {
    override fun invoke(parameters: Map<String, Any?>): Map<String, Any?> = buildMap {
        put("action", "remove_from_favourites")
        put("brand", mappings.stringOrUnavailable(parameters, "item_brand"))
        put("category_level_1", mappings.stringOrUnavailable(parameters, "department"))
        put("category_level_2", mappings.stringOrUnavailable(parameters, "category"))
        // category_level_3 repeats the brand rather than reading a category key.
        put("category_level_3", mappings.stringOrUnavailable(parameters, "item_brand"))
        put("product_id", mappings.stringOrUnavailable(parameters, "item_id"))
        // quantity is copied unchecked and may be null.
        put("quantity", parameters["quantity"])
        put("title", mappings.stringOrUnavailable(parameters, "item_name"))
        put("variant_id", mappings.stringOrUnavailable(parameters, "item_variant"))
        // variant_ids is filled from item_ids, the same source used for product_ids.
        put("variant_ids", mappings.stringOrUnavailable(parameters, "item_ids"))
        put("stock_level", mappings.stringOrUnavailable(parameters, "pdp_stock_status"))
        put("product_ids", mappings.stringOrUnavailable(parameters, "item_ids"))
    }
}
