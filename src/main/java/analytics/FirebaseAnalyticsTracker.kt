/*
 * Filters and enriches analytics calls before handing them to an AnalyticsTracker client.
 * supportsTrack first checks the event name against the blocked list. It then adds UTM and
 * click-id attributes for deep_link events, drops excluded keys, merges in reserved global
 * properties and a hit timestamp, and calls onTrack. User properties go through the same name
 * check. Screen events, identify and shutdown are forwarded unconditionally and report true.
 */
package analytics

import analytics.BlockedEventNames as ExcludedAgentEvents

import analytics2.AnalyticsListener as AnalyticsClient
import analytics2.EventFilter as AnalyticsProvider

import android.net.Uri

import app.tracking.GlobalProperties

import analytics.BlockedEventNames as ExcludedProviderEvents

import analytics.BlockedEventNames as ExcludedTrackingEvents

class FirebaseAnalyticsTracker : AnalyticsProvider {
    @JvmField
    val client: AnalyticsClient = AnalyticsTracker()

    @JvmField
    val providerName: String = "Firebase"

    override val name: String get() {
        return providerName
    }

    override fun supportsTrack(name: String, parameters: Map<String, Any?>): Boolean {
        // The allow decision is the return value, and the forwarding runs as a side effect inside
        // also, so a blocked name returns false and the client is never called.
        return isEventAllowed(name).also { isAllowed ->
            if (isAllowed) {
                var eventParams: Map<String, Any?> = parameters
                if (name == "deep_link") {
                    val deepLinkUrl = parameters["deep_link_url"] as? String
                    if (deepLinkUrl != null) {
                        // Changes go to a copy, leaving the caller's map untouched; the copy
                        // replaces eventParams so the later filtering sees the added keys.
                        val deepLinkParams = parameters.toMutableMap()
                        eventParams = deepLinkParams
                        // Copy the UTM query parameters of the link under their analytics names
                        val uri = Uri.parse(deepLinkUrl)
                        val utmNames = mapOf(
                            "utm_source" to "source",
                            "utm_medium" to "feature",
                            "utm_campaign" to "campaign",
                            "utm_term" to "term",
                            "utm_content" to "content",
                        )
                        val utmParams = LinkedHashMap<String, String>()
                        val queryParameterNames = uri.queryParameterNames
                        if (queryParameterNames != null) {
                            // Only the five utm_ names are copied, so
                            // "?utm_source=mail&utm_medium=push&x=1" adds source=mail and
                            // feature=push, while x is ignored.
                            for (queryName in queryParameterNames) {
                                if (utmNames.containsKey(queryName)) {
                                    val queryValue = uri.getQueryParameter(queryName)
                                    if (queryValue != null) {
                                        utmParams[utmNames.getValue(queryName)] = queryValue
                                    }
                                }
                            }
                        }
                        // A UTM value overwrites any key of the same name already in the event
                        // parameters.
                        for ((key, value) in utmParams) {
                            deepLinkParams[key] = value
                        }
                        // A non-empty click id marks the link as paid search from that click id's network
                        val clickIdUri = Uri.parse(deepLinkUrl)
                        var clickIdSource: Pair<String, String>? = null
                        // mapOf keeps insertion order, so the first non-empty click id in
                        // clickIdSources decides the network; a link with both gclid and fbclid is
                        // tagged Google.
                        for ((clickIdName, source) in AnalyticsConstants.clickIdSources) {
                            val clickId = clickIdUri.getQueryParameter(clickIdName)
                            if (clickId != null && clickId.length > 0) {
                                clickIdSource = "paid search" to source
                                break
                            }
                        }
                        // This step runs after the UTM copy, so feature becomes "paid search" even
                        // when utm_medium already set it.
                        if (clickIdSource != null) {
                            val (feature, channel) = clickIdSource
                            deepLinkParams["feature"] = feature
                            deepLinkParams["channel"] = channel
                        }
                    }
                }
                // Parameters that are not sent for the given event
                val screenParams: Set<String> = when (name) {
                    "view_item" -> setOf("brand", "category", "department", "sku")
                    "header" -> setOf("pixel_category", "pixel_categoryID")
                    "shoppingbag" -> setOf("items")
                    "add_to_cart" -> setOf("item_ids", "variant_ids", "sku")
                    "favourites" -> setOf(
                        "item_name", "items", "currency", "markdown_type", "origin",
                        "item_variant", "quantity", "markdown_item", "title_type", "item_brand", "item_id", "value",
                        "original_price", "variant_id",
                    )
                    "push_notification" -> setOf(
                        "action_id", "action_name", "action_type", "campaign_id", "campaign_name",
                        "platform", "subject", "sent_timestamp", "os_name", "app_version", "device_type", "site",
                        "status", "android_push_notification_timestamp",
                    )
                    else -> emptySet()
                }
                val excludedKeys = screenParams.toMutableSet()
                // ref and pixel_title are removed from every event, in addition to that event's
                // own set.
                excludedKeys.addAll(setOf("ref", "pixel_title"))
                val filteredParams = eventParams
                    .filterKeys { key -> !excludedKeys.contains(key) }
                    .toMutableMap()
                // The properties are copied while the GlobalProperties monitor is held, and the
                // copy is filtered after the lock is released.
                val customParams = synchronized(GlobalProperties) {
                    GlobalProperties.properties.toMap()
                }
                // Only keys listed in reservedParamNames are taken from the global properties; all
                // other properties are dropped.
                val globalParams = customParams
                    .filterKeys { key -> AnalyticsConstants.reservedParamNames.contains(key) }
                    .toMutableMap()
                // On a key clash the global value wins, because it is the right-hand operand of +.
                val eventAttributes = (filteredParams + globalParams).toMutableMap()
                // Epoch milliseconds are stored as text with an "ms" suffix, for example "1234ms",
                // and overwrite any incoming hit_timestamp.
                eventAttributes["hit_timestamp"] = System.currentTimeMillis().toString() + "ms"
                client.onTrack(name, eventAttributes)
            }
        }
    }

    /**
     * Screen events skip the blocked-name check.
     */
    override fun supportsScreenEvent(name: String, params: Map<String, Any?>?): Boolean {
        client.onScreenEvent(name, params)
        return true
    }

    override fun supportsShutdown(): Boolean {
        client.onShutdown()
        return true
    }

    override fun supportsIdentify(userId: String): Boolean {
        client.onIdentify(userId)
        return true
    }

    override fun supportsUserProperty(name: String, value: String): Boolean {
        return isEventAllowed(name).also { isAllowed ->
            if (isAllowed) {
                client.onUserProperty(name, value)
            }
        }
    }

    companion object {
        /**
         * Whether [eventName] may be sent to Firebase, i.e. it is in none of the excluded event name lists.
         *
         * @param eventName The name of the analytics event
         */
        @JvmStatic
        fun isEventAllowed(eventName: String): Boolean {
            // All three aliases import BlockedEventNames, so each check reads the same list.
            return !ExcludedTrackingEvents.eventNames.contains(eventName) &&
                !ExcludedAgentEvents.eventNames.contains(eventName) &&
                !ExcludedProviderEvents.eventNames.contains(eventName)
        }
    }
}
