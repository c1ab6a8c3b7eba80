/*
 * Builds the wishlist payload for an add_to_wishlist event, with a fixed add_to_favourites action.
 * Every field except quantity goes through stringOrUnavailable, so a missing, empty or non-string
 * source value becomes "unavailable".
 */
package dorsalin.mapping

class AddToFavouritesMapper(private val mappings: DorsalinMappings) : Function1<Map<String, Any?>, Map<String, Any?>> {
    override fun invoke(parameters: Map<String, Any?>): Map<String, Any?> = buildMap {
        put("action", "add_to_favourites")
        put("brand", mappings.stringOrUnavailable(parameters, "item_brand"))
        put("category_level_1", mappings.stringOrUnavailable(parameters, "department"))
        put("category_level_2", mappings.stringOrUnavailable(parameters, "category"))
        // category_level_3 repeats the brand, matching what buildCartUpdate does for cart events.
        put("category_level_3", mappings.stringOrUnavailable(parameters, "item_brand"))
        put("product_id", mappings.stringOrUnavailable(parameters, "item_id"))
        // quantity is copied as is, so it may be null or of any type.
        put("quantity", parameters["quantity"])
        put("title", mappings.stringOrUnavailable(parameters, "item_name"))
        put("variant_id", mappings.stringOrUnavailable(parameters, "item_variant"))
        // variant_ids and product_ids both read the same item_ids value.
        put("variant_ids", mappings.stringOrUnavailable(parameters, "item_ids"))
        put("stock_level", mappings.stringOrUnavailable(parameters, "pdp_stock_status"))
        put("product_ids", mappings.stringOrUnavailable(parameters, "item_ids"))
    }
}
