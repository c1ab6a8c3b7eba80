/*
 * Turns checkout web events into tracker events by pulling fields out of each AnalyticsEvent's
 * ecommerce and details maps. EventMapper builds the items list, the order value and the
 * transaction data. AppControlState decides whether the VIP and Seasons tags are added; each tag
 * is checked separately, so one event can carry both. The purchase call waits on ConfigFetcher for
 * its sale_access value before sending. Customer type is stored as a user property, not sent as an
 * event.
 */
package app.tracking2

import app.analytics4.Analytics
import app.appcontrol.AppControlState
import app.evvoro.api.ConfigFetcher
import app.events2.AnalyticsEvent
import app.tracking.AnalyticsService

class CheckoutWebAnalyticsDelegate(
    private val tracker: AnalyticsService,
    private val mapper: EventMapper,
    private val dataSource: ConfigFetcher
) : CheckoutAnalytics {
    override fun trackCheckoutStep(event: AnalyticsEvent) {
        // Walks ecommerce, then checkout, then actionField, then step. If any level is missing or
        // the step is null, no event is sent.
        val checkout = event.ecommerce?.get("checkout") as Map<*, *>?
        val actionField = checkout?.get("actionField") as Map<*, *>?
        val step = actionField?.get("step") as Long?
        if (step != null) {
            // Step 3 is reported as add_shipping_info and every other step as begin_checkout, so
            // steps 1 and 2 both become begin_checkout.
            val eventName = if (step == 3L) "add_shipping_info" else "begin_checkout"
            // Currency is null when ecommerce or its currencyCode is absent, but the key is still
            // sent.
            val params = mutableMapOf(
                "items" to mapper.mapItems(event.details),
                "currency" to event.ecommerce?.get("currencyCode"),
                "value" to mapper.calculateValue(event)
            )
            if (AppControlState.isVipRealm()) {
                params["item_sale_event"] = "vip"
            }
            if (AppControlState.isSeasonsRealm()) {
                params["client"] = "Seasons"
            }
            tracker.trackEvent(eventName, params)
        }
    }

    override fun trackDeliveryMethod(event: AnalyticsEvent) {
        Analytics.trackAction(
            "delivery_method",
            event.deliveryMethod,
            tracker,
            "delivery"
        )
    }

    /**
     * fetchConfig is called while the map is built, so the purchase event is sent only after it
     * returns.
     */
    override suspend fun trackEETransactionEvent(event: AnalyticsEvent) {
        val items = mapper.mapItems(event.details)
        // Converts the event to WebData and then to TransactionInfo. If the result is null,
        // transaction_id, shipping and affiliation are sent as null.
        val transaction = mapper.convertWebData(mapper.convertEvent(event))
        val params = mutableMapOf(
            "items" to items,
            "currency" to event.ecommerce?.get("currencyCode"),
            "value" to mapper.calculateValue(event),
            "transaction_id" to transaction?.transactionId,
            "shipping" to transaction?.transactionTotal,
            "affiliation" to transaction?.affiliation,
            "first_purchase" to (event.newCustomer ?: false),
            "pixel_title" to "Order Complete",
            "sale_access" to dataSource.fetchConfig()
        )
        if (AppControlState.isVipRealm()) {
            params["item_sale_event"] = "vip"
        }
        if (AppControlState.isSeasonsRealm()) {
            params["client"] = "Seasons"
        }
        tracker.trackEvent("purchase", params)
    }

    override fun trackCustomerType(event: AnalyticsEvent) {
        val customerType = event.customerType
        val newCustomer = event.newCustomer
        val unlimitedCustomer = event.unlimitedCustomer
        val accountType = event.accountType

        // Picks one property in priority order: new customer, then unlimited customer, then
        // account type, then a customer type of cash or credit in any case. For example, with the
        // first three null and customerType "Credit", account_type is set to "Credit", keeping its
        // original casing.
        val (key, value) = when {
            newCustomer != null -> "new_customer" to newCustomer
            unlimitedCustomer != null -> "unlimited_customer" to unlimitedCustomer
            accountType != null -> "account_type" to accountType
            customerType != null && customerType.lowercase() in listOf("cash", "credit") -> "account_type" to customerType
            else -> null to null
        }
        // When nothing matched, both are null and no property is written.
        if (key != null && value != null) {
            tracker.setProperty(key, value)
        }
    }

    override fun trackBookingAction(actionType: String, actionName: String, category: String) {
        // Joins type and name with " | ", so "start" and "seats" give "start | seats". The type is
        // also sent as both event_action and booking_step.
        val action = actionType + " | " + actionName
        tracker.trackEvent(
            "booking",
            mapOf(
                "action" to action,
                "event_category" to category,
                "event_action" to actionType,
                "event_label" to actionName,
                "booking_step" to actionType
            )
        )
    }

    override fun trackAddPaymentInfo(event: AnalyticsEvent) {
        val params = mutableMapOf(
            "items" to mapper.mapItems(event.details),
            "currency" to event.ecommerce?.get("currencyCode"),
            "value" to mapper.calculateValue(event)
        )
        if (AppControlState.isVipRealm()) {
            params["item_sale_event"] = "vip"
        }
        if (AppControlState.isSeasonsRealm()) {
            params["client"] = "Seasons"
        }
        tracker.trackEvent("add_payment_info", params)
    }

    override fun trackPaymentStart(paymentType: String) {
        tracker.trackEvent(
            "payment",
            mapOf("payment_type" to paymentType)
        )
    }

    override fun trackPaymentSuccess(paymentType: String) {
        tracker.trackEvent(
            "payment_success",
            mapOf("payment_type" to paymentType)
        )
    }

    override fun trackDeliveryInfo(event: AnalyticsEvent) {
        val details = event.details
        // deliveryTime falls back to defaultDeliveryTime. Null values stay in the map, unlike in
        // trackDeliveryLink.
        val params = mapOf(
            "deliveryTime" to (details["deliveryTime"] ?: details["defaultDeliveryTime"]),
            "delivery_next_day" to details["delivery_next_day"],
            "link_category" to event.linkCategory,
            "link_id" to event.linkId,
            "link_name" to event.linkName
        )
        tracker.trackEvent("delivery", params)
    }

    override fun trackPaymentError(errorType: String) {
        tracker.trackEvent(
            "payment",
            mapOf("error" to errorType)
        )
    }

    override fun trackGAEvent(map: Map<String, String>) {
        tracker.trackEvent("TrackGAEvent", map)
    }

    override fun trackAddShippingInfo(event: AnalyticsEvent) {
        val details = event.details
        // shipping_tier and delivery_method both come from details["delivery_method"].
        // delivery_method_selected defaults to false when it is absent.
        val params = mutableMapOf(
            "items" to mapper.mapItems(details),
            "currency" to event.ecommerce?.get("currencyCode"),
            "value" to mapper.calculateValue(event),
            "shipping_tier" to details["delivery_method"],
            "delivery_date" to details["delivery_date"],
            "delivery_date_slot" to details["delivery_date_slot"],
            "delivery_method" to details["delivery_method"],
            "delivery_method_selected" to (details["delivery_method_selected"] ?: false),
            "delivery_next_day" to details["delivery_next_day"]
        )
        if (AppControlState.isVipRealm()) {
            params["item_sale_event"] = "vip"
        }
        if (AppControlState.isSeasonsRealm()) {
            params["client"] = "Seasons"
        }
        tracker.trackEvent("add_shipping_info", params)
    }

    override fun trackDeliveryLink(event: AnalyticsEvent) {
        val details = event.details
        // Uses the same delivery-time fallback as trackDeliveryInfo, but stores it under
        // defaultDeliveryTime and drops null entries.
        val filteredParams = mapOf(
            "defaultDeliveryTime" to (details["deliveryTime"] ?: details["defaultDeliveryTime"]),
            "delivery_next_day" to details["delivery_next_day"],
            "link_category" to event.linkCategory,
            "link_id" to event.linkId,
            "link_name" to event.linkName,
            "deliveryMethod" to event.deliveryMethod
        ).filterValues { it != null }

        // Sends an event only when at least one value survives the filter. The cast relies on the
        // filter having removed every null.
        if (filteredParams.isNotEmpty()) {
            tracker.trackEvent("delivery", filteredParams as Map<String, Any>)
        }
    }
}
