package app.events2

/**
 * An event that a web page pushes to its analytics data layer (app.tracking2.EventDispatcher
 * parses it from the page's JSON): the fields the web analytics delegates read, and the whole
 * payload as [data].
 */
data class AnalyticsEvent(
    val event: String? = null,
    val pageType: String? = null,
    val ecommerce: Map<String, Any?>? = null,
    val linkName: String? = null,
    val linkId: String? = null,
    val linkCategory: String? = null,
    val loginStatus: String? = null,
    val deliveryMethod: String? = null,
    val newCustomer: String? = null,
    val unlimitedCustomer: String? = null,
    val accountType: String? = null,
    val type: String? = null,
    val data: Map<String, Any?> = emptyMap(),
    val customerType: String? = null,
) {
    /** The event's name. */
    val eventName: String? get() = event

    /** The event's name, as the web event handlers read it. */
    val name: String? get() = event

    /** The whole payload, passed on to the trackers unchanged. */
    val details: Map<String, Any?> get() = data
}
