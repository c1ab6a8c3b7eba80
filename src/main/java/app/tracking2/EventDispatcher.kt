/*
 * Turns JSON strings into AnalyticsEvent objects and routes them to web handlers and the analytics
 * service. trackEvent and processRawEvent parse the text with the shared JsonConfig settings into
 * plain Kotlin maps, lists and scalars. They then call dispatchEvent inside runCatching.
 * dispatchEvent records a page view whenever a page type is present, and the first handler that
 * accepts the event ends routing. Otherwise dispatchEvent chooses a name under which the service
 * receives the event, or drops the event.
 */
package app.tracking2

import analytics.BlockedEventNames
import app.analytics4.Analytics
import app.tracking.AnalyticsService
import web.analytics.handlers.WebEventHandler
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.long
import kotlinx.serialization.json.longOrNull
import app.events2.AnalyticsEvent

/**
 * Dispatches analytics events to registered handlers and data layer.
 */
class EventDispatcher(
    private val handlers: List<WebEventHandler>,
    private val dataLayer: AnalyticsService,
) {
    private companion object {
        /**
         * Invalid JSON, or a root that is not an object, gives an empty map instead of an error.
         */
        private fun parseJsonMap(rawJson: String): Map<String, Any?> =
            runCatching {
                val root = JsonConfig.json.decodeFromString(JsonElement.serializer(), rawJson)
                if (root is JsonObject) {
                    root.mapValues { (_, value) -> toPlainObject(value) }
                } else {
                    emptyMap()
                }
            }.getOrDefault(emptyMap())

        /**
         * Fields that are missing or have another type become null. newCustomer takes the Boolean
         * new_customer, falls back to is_new_customer, and is stored as the text true or false.
         */
        private fun parseEvent(rawJson: String): AnalyticsEvent {
            val data = parseJsonMap(rawJson)
            return AnalyticsEvent(
                event = data["event"] as? String,
                pageType = data["page_type"] as? String,
                ecommerce = data["ecommerce"] as? Map<String, Any?>,
                linkName = data["link_name"] as? String,
                linkId = data["link_id"] as? String,
                linkCategory = data["link_category"] as? String,
                loginStatus = data["LoginStatus"] as? String,
                deliveryMethod = data["deliveryMethod"] as? String,
                newCustomer = ((data["new_customer"] as? Boolean) ?: (data["is_new_customer"] as? Boolean))?.toString(),
                unlimitedCustomer = data["unlimitedCustomer"] as? String,
                accountType = data["accountType"] as? String,
                type = data["type"] as? String,
                data = data,
            )
        }

        private fun toPlainObject(value: JsonElement): Any =
            when (value) {
                is JsonPrimitive -> {
                    // Checks run from narrowest to widest on the primitive's content. true stays
                    // Boolean, 3 becomes Long 3, 1.5 fails the long check and becomes Double 1.5,
                    // and other text stays a String. JSON null falls through to its content, the
                    // text null.
                    when {
                        value.booleanOrNull != null -> value.boolean
                        value.longOrNull != null -> value.long
                        value.content.toDoubleOrNull() != null -> value.content.toDouble()
                        else -> value.content
                    }
                }
                is JsonObject -> value.mapValues { (_, child) -> toPlainObject(child) }
                is JsonArray -> value.map { toPlainObject(it) }
                else -> value.toString()
            }
    }

    /**
     * Parses and tracks a JSON-encoded analytics event.
     */
    suspend fun trackEvent(
        event: String,
        jsonParams: String,
    ) {
        // Any exception from parsing or dispatch is caught and dropped, so callers get no error
        // signal.
        runCatching {
            val parsedData = parseJsonMap(jsonParams)
            val analyticsEvent = AnalyticsEvent(event = event, data = parsedData)
            dispatchEvent(analyticsEvent)
        }
    }

    /**
     * Processes a raw JSON string event.
     */
    suspend fun processRawEvent(message: String) {
        runCatching {
            val analyticsEvent = parseEvent(message)
            dispatchEvent(analyticsEvent)
        }
    }

    /**
     * Routes the analytics event through handlers and data layer.
     */
    suspend fun dispatchEvent(event: AnalyticsEvent): Boolean {
        // The page view is sent before handlers run, so it is recorded even when a handler takes
        // the event. hit_timestamp is in whole seconds.
        val pageType = event.pageType
        if (pageType != null) {
            dataLayer.trackEvent(
                pageType,
                    mapOf(
                        "page_type" to pageType,
                        "hit_timestamp" to System.currentTimeMillis() / 1000,
                    ),
            )
            if (pageType.equals("checkoutWaysToPay", ignoreCase = true)) {
                Analytics.trackWithParam("action", "payment", dataLayer, "payment")
            }
        }
        // any stops at the first handler that returns true, so later handlers never see that
        // event.
        val wasHandled = handlers.any { it.handle(event) }
        if (wasHandled) return true
        val data = event.data
        // Click events are not forwarded under their own name
        val ignoreCategory = data["link_category"] == "a click"
        val eventName = event.event
        if (eventName.isNullOrEmpty()) {
            // With no event name, the command entry becomes the name, and an empty command falls
            // back to log_event. A missing or non-String command makes this cast throw.
            val command = data["command"] as String
            val eventTitle = command.ifEmpty { "log_event" }
            dataLayer.trackEvent(eventTitle, data)
        } else {
            if (eventName.startsWith("Payment OnLoad", true)) {
                dataLayer.trackEvent("log_event", data)
            } else {
                // Other names are forwarded only when their lowercase form is in
                // BlockedEventNames.eventNames and link_category is not "a click"; all other names
                // are dropped.
                val isWebEvents = eventName.lowercase() in BlockedEventNames.eventNames
                if (isWebEvents && !ignoreCategory) {
                    dataLayer.trackEvent(eventName, data)
                }
            }
        }
        // True is returned on this path as well as the handler path, whether or not anything was
        // sent.
        return true
    }
}
