/*
 * Holds the lookup tables and shared helpers that translate app analytics events and user
 * properties into Dorsalin payloads. DorsalinTracker first checks selectorEvents to swap an event
 * name. It then looks up eventConfigs for the outgoing name, an optional action filter and a
 * parameter transform. Transforms built here receive this instance and call its helpers when they
 * run. buildCartUpdate combines totalQuantity, variantId and brand into defaults, then adds
 * product keys renamed through productKeyAliases.
 */
package dorsalin.mapping

import analytics.events.EventConfig
import analytics.events.ParameterSetRule
import analytics.events.PropertyMapping
import app.category.CategoryViewMapper
import app.country.CountryMapper
import app.language.SiteLanguageMapper
import app.mappers.DelayAppleOptInMapper
import app.mappers.PushTokenMapper
import app.mappers.RemoveFromCartMapper
import render2.CurrencyMapper
import render2.PurchaseMapper

class DorsalinMappings {
    /**
     * Incoming key to outgoing key for renameKeys. Keys not listed here are dropped from the
     * renamed map rather than passed through, so item_brand or quantity never appear in it.
     */
    val productKeyAliases = mapOf(
        "item_id" to "product_id",
        "item_name" to "title",
        "category" to "category_level_2",
        "department" to "category_level_1",
        "value" to "price",
    )

    // An incoming event is replaced by the rule whose conditions equal its exact parameter key set.
    val selectorEvents: Map<String, List<ParameterSetRule>> = mapOf(
        "push_notification" to listOf(
            ParameterSetRule("campaign", setOf("push_notification_title")),
            ParameterSetRule("push_prompt", setOf("push_notification_prompt")),
        ),
        "header" to listOf(
            ParameterSetRule("view_category", setOf("nav_cat_open", "nav_sub_cat_open")),
        ),
    )

    /**
     * Keyed by the resolved incoming event name. Several keys share one outgoing name, such as
     * cart_update for add_to_cart, remove_from_cart and shoppingbag. When allowedActions is null,
     * any action is accepted. When it is a set, the event is limited to those action values.
     */
    val eventConfigs: Map<String, EventConfig> = mapOf(
        "view_item" to EventConfig(
            name = "view_item",
            allowedActions = null,
            parametersTransform = ViewItemMapper(this),
        ),
        "add_to_cart" to EventConfig(
            name = "cart_update",
            allowedActions = null,
            parametersTransform = AddToCartMapper(this),
        ),
        "remove_from_cart" to EventConfig(
            name = "cart_update",
            allowedActions = null,
            parametersTransform = RemoveFromCartMapper(this),
        ),
        "shoppingbag" to EventConfig(
            name = "cart_update",
            allowedActions = setOf("quantity_update", "size_update", "add_to_save_for_later"),
            parametersTransform = CartUpdateMapper(this),
        ),
        "purchase" to EventConfig(
            name = "purchase",
            allowedActions = null,
            parametersTransform = PurchaseMapper(this),
        ),
        "add_to_wishlist" to EventConfig(
            name = "wishlist",
            allowedActions = null,
            parametersTransform = AddToFavouritesMapper(this),
        ),
        "favourites" to EventConfig(
            name = "wishlist",
            allowedActions = null,
            parametersTransform = RemoveFromFavouritesMapper(this),
        ),
        "push_status" to EventConfig(
            name = "push_status",
            allowedActions = null,
            parametersTransform = PassThroughMapper(),
        ),
        "push_token" to EventConfig(
            name = "push_token",
            allowedActions = null,
            parametersTransform = PushTokenMapper(),
        ),
        "delay_apple_opt_in" to EventConfig(
            name = "delay_apple_opt_in",
            allowedActions = null,
            parametersTransform = DelayAppleOptInMapper(),
        ),
        "view_category" to EventConfig(
            name = "view_category",
            allowedActions = null,
            parametersTransform = CategoryViewMapper(),
        ),
    )

    /**
     * User property name to outgoing key and value transform. DorsalinTracker checks these before
     * reserved keys.
     */
    val propertyConfigs: Map<String, PropertyMapping> = mapOf(
        "site_language" to PropertyMapping("local_language", SiteLanguageMapper()),
        "site_country" to PropertyMapping("local_country", CountryMapper()),
        "currency" to PropertyMapping("local_currency", CurrencyMapper()),
        "soft_logged_in_status" to PropertyMapping("authentication_state", AuthenticationStateMapper()),
    )

    /**
     * Returns null when items is missing or not a list, and 0 for an empty list.
     */
    fun totalQuantity(params: Map<String, Any?>): Int? {
        val items = params["items"] as? List<*> ?: return null
        return items.sumOf { item ->
            val entry = item as? Map<*, *>
            // Non-map items, missing quantities and non-numeric strings each count as 0. For
            // example, quantities 2, "3" and "x" sum to 5.
            val quantity = entry?.get("quantity")
            when (quantity) {
                is Int -> quantity
                is String -> quantity.toIntOrNull() ?: 0
                else -> 0
            }
        }
    }

    /**
     * Joins item_id and item_variant with a hyphen and cuts at the first dot. For example, "A1"
     * and "42.5" give "A1-42". A missing item_id gives an empty string, and a missing variant
     * leaves "A1-".
     */
    fun variantId(parameters: Map<String, Any?>): String {
        val itemId = parameters["item_id"] as? String ?: return ""
        val variant = parameters["item_variant"] as? String
        val joined = "$itemId-${variant.orEmpty()}"
        return joined.substringBefore('.')
    }

    /**
     * Absent, empty and non-string values all become "unavailable".
     */
    fun stringOrUnavailable(parameters: Map<String, Any?>, key: String): String =
        (parameters[key] as? String)?.takeIf { it.isNotEmpty() } ?: "unavailable"

    /**
     * Prefers brand over item_brand. A non-string brand falls through to item_brand, and if
     * neither is a string the result is an empty string.
     */
    fun brand(parameters: Map<String, Any?>): String =
        parameters["brand"] as? String ?: parameters["item_brand"] as? String ?: ""

    /**
     * Keeps only the keys listed in aliases, under their new names, and copies their values, nulls
     * included.
     */
    fun renameKeys(parameters: Map<String, Any?>, aliases: Map<String, String>): Map<String, Any?> =
        parameters.mapNotNull { (key, value) ->
            aliases[key]?.let { it to value }
        }.toMap()

    /**
     * Returns a new mutable copy of base with every overrides entry written over it. A null in
     * overrides therefore replaces a non-null value in base.
     */
    fun mergeMaps(base: Map<String, Any?>, overrides: Map<String, Any?>): MutableMap<String, Any?> {
        val result = base.toMutableMap()
        overrides.forEach { (key, value) -> result[key] = value }
        return result
    }

    /**
     * Builds the payload in three layers (defaults, then id lists and brand, then renamed product
     * keys), each merged over the one before. For example, a value parameter ends up as price and
     * item_name ends up as title.
     */
    fun buildCartUpdate(action: String, parameters: Map<String, Any?>): MutableMap<String, Any?> {
        val baseParams = mapOf(
            "action" to action,
            "stock_level" to "instock",
            "quantity" to totalQuantity(parameters),
            "variant_id" to variantId(parameters),
        )

        // The current item is appended to any comma-separated id lists already present.
        val itemIds = parameters["item_ids"] as? String ?: ""
        // Example: item_ids "a,b" and item_id "c" give "a,b,c". With no item_ids the result is
        // just "c", and with neither key it is empty.
        val itemId = parameters["item_id"] as? String ?: ""
        val productIds = if (itemIds.isEmpty()) itemId else "$itemIds,$itemId"

        // variant_ids are extended the same way, by appending variantId's result to any existing
        // list.
        val rawVariantIds = parameters["variant_ids"] as? String ?: ""
        val variantValue = variantId(parameters)
        val variantIds = if (rawVariantIds.isEmpty()) variantValue else "$rawVariantIds,$variantValue"

        val remaining = mapOf(
            "product_ids" to productIds,
            "variant_ids" to variantIds,
            "brand" to brand(parameters),
            "category_level_3" to brand(parameters),
        )

        // With the current aliases the renamed keys do not overlap the earlier keys, so this step
        // only adds fields.
        var result = mergeMaps(baseParams, remaining)
        val renamed = renameKeys(parameters, productKeyAliases)
        result = mergeMaps(result, renamed)
        return result
    }
}
