/*
 * Filters analytics calls and forwards the accepted ones to one AnalyticsListener, translating
 * them through a DorsalinMappings instance. A track event must pass a consent check, an optional
 * name swap from selectorEvents, a config lookup and an action filter before its parameters are
 * transformed and sent. Each supports method returns true when it forwarded the call and false
 * when it leaves the call unhandled. Identify and screen events are never forwarded.
 */
package dorsalin.mapping

import analytics.events.ReservedParameters
import analytics2.AnalyticsListener
import analytics2.EventFilter
import app.consent.ConsentBucket
import app.consent.ConsentManager
import app.consent.isAllowed
import app.util2.BundleUtils

class DorsalinTracker(private val config: ConsentManager) : EventFilter {
    /**
     * The listener is created here, so every tracker instance has its own.
     */
    private val tracker: AnalyticsListener = BundleUtils()
    private val mappings = DorsalinMappings()

    override fun supportsIdentify(userId: String): Boolean = false

    /**
     * A mapped property is sent with its renamed key and transformed value. Otherwise a reserved
     * name is sent unchanged, and any other name is rejected.
     */
    override fun supportsUserProperty(name: String, value: String): Boolean {
        val config = mappings.propertyConfigs[name]
        if (config != null) {
            tracker.onUserProperty(config.key, config.valueTransform(value))
            return true
        }

        if (ReservedParameters.reservedKeys.contains(name)) {
            tracker.onUserProperty(name, value)
            return true
        }

        return false
    }

    /**
     * An empty attribute map is not forwarded and reports false.
     */
    override fun supportsAttributes(attributes: Map<String, String>): Boolean {
        if (attributes.isEmpty()) return false
        tracker.onAttributes(attributes)
        return true
    }

    override fun supportsTrack(name: String, parameters: Map<String, Any?>): Boolean {
        var resolvedEvent = name
        // Without Dorsalin consent nothing is sent and the event counts as unhandled.
        if (!config.isAllowed(ConsentBucket.Dorsalin)) return false

        mappings.selectorEvents[name]?.let { rules ->
            resolvedEvent = rules.firstOrNull { rule -> parameters.keys == rule.conditions }?.eventName ?: name
        }

        // A selector rule matches only when the parameter key set equals its conditions exactly.
        // For example, a header event with just nav_cat_open and nav_sub_cat_open becomes
        // view_category. With one extra key it stays header, which has no config and so returns
        // false.
        val config = mappings.eventConfigs[resolvedEvent] ?: return false
        val baseEventName = config.name

        // For events that have allowedActions, such as shoppingbag, a missing, non-string or
        // unlisted action drops the event.
        val allowedActions = config.allowedActions
        if (allowedActions != null) {
            val action = parameters["action"] as? String
            if (action == null || !allowedActions.contains(action)) {
                return false
            }
        }

        val sourceParams = config.parametersTransform(parameters)

        // Purchases are sent once without their items, then once per item as "purchase_item".
        if (baseEventName.equals("purchase", ignoreCase = true)) {
            // Without an items list, no purchase event is sent, yet the call still reports true.
            @Suppress("UNCHECKED_CAST")
            val items = sourceParams["items"] as? List<Map<String, Any?>> ?: return true
            // The summary purchase event carries every transformed parameter except items.
            val scalarParams = sourceParams.filterKeys { it != "items" }
            tracker.onTrack(baseEventName, scalarParams)

            for (item in items) {
                // Each item field is cast to its expected type, and wrong types become null and
                // are filtered out. So quantity must be a numeric string and price a Double to be
                // sent. transaction_id comes from the purchase-level parameters, with
                // "unavailable" as the fallback.
                val purchaseItemParams = mapOf(
                    "quantity" to (item["quantity"] as? String)?.toIntOrNull(),
                    "brand" to item["item_brand"] as? String,
                    "category_level_3" to item["item_category4"] as? String,
                    "category_level_2" to item["item_category2"] as? String,
                    "category_level_1" to item["item_category3"] as? String,
                    "price" to item["price"] as? Double,
                    "product_id" to item["item_id"] as? String,
                    "stock_level" to item["stock_status"] as? String,
                    "title" to item["item_name"] as? String,
                    "transaction_id" to mappings.stringOrUnavailable(sourceParams, "transaction_id"),
                    "variant" to item["item_variant"] as? String,
                ).filterValues { it != null }
                tracker.onTrack("purchase_item", purchaseItemParams)
            }
            return true
        }

        // Other events go out under the config's outgoing name, not the incoming one.
        tracker.onTrack(baseEventName, sourceParams)
        return true
    }

    override fun supportsScreenEvent(name: String, parameters: Map<String, Any?>?): Boolean = false

    /**
     * Reset is always forwarded.
     */
    override fun supportsReset(): Boolean {
        tracker.onReset()
        return true
    }

    override val name: String
        get() = "Dorsalin"
}
