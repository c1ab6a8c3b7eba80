package app.tracking2

import app.consent.ConsentManager
import app.consent.ConsentStatus
import app.evvoro.api.ConfigFetcher
import app.ratethisapp.InAppRatingService
import app.tracking.AnalyticsService
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import web.analytics.handlers.EcommerceWebEventHandler

/**
 * A web page's data-layer pushes as the checkout web view hands them to EventDispatcher: page views
 * first, ecommerce events through the checkout analytics, the rest only under the listed names.
 */
class WebAnalyticsTest {

    private inline fun <reified T> fake(crossinline answer: (Method, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, a -> answer(m, a ?: emptyArray()) } as T

    private val events = mutableListOf<Pair<String, Map<*, *>>>()
    private val tracker = fake<AnalyticsService> { m, a -> if (m.name == "trackEvent") events += a[0] as String to a[1] as Map<*, *>; null }
    private val reviews = mutableListOf<String>()
    private val rating = fake<InAppRatingService> { m, _ -> reviews += m.name; null }
    private val noReviewConsent = fake<ConsentManager> { _, _ -> ConsentStatus.Denied }
    private val checkout = CheckoutWebAnalyticsDelegate(tracker, EcommerceParser(), fake<ConfigFetcher> { _, _ -> true })
    private val dispatcher = EventDispatcher(listOf(EcommerceWebEventHandler(checkout, rating, noReviewConsent)), tracker)

    @Test
    fun aCheckoutStepFromThePageReachesTheTrackers() = runBlocking {
        dispatcher.processRawEvent("""{"event":"ee-checkout","page_type":"checkout","ecommerce":{"currencyCode":"GBP",
            "checkout":{"actionField":{"step":3},"products":[{"name":"Coat","id":"A1","price":"20.5","quantity":2}]}}}""")
        assertEquals("checkout", events[0].first)
        val (name, params) = events[1]
        assertEquals("add_shipping_info", name)
        assertEquals("GBP", params["currency"])
        assertEquals(41.0, params["value"])
        assertEquals(listOf(mapOf("item_name" to "Coat", "item_id" to "A1", "price" to 20.5, "quantity" to "2", "index" to 0)), params["items"])
    }

    @Test
    fun aCompletedOrderIsTrackedAndWithoutReviewConsentTheOrderCountRestarts() = runBlocking {
        dispatcher.processRawEvent("""{"event":"ee-transaction","new_customer":true,"ecommerce":{"currencyCode":"GBP",
            "purchase":{"actionField":{"id":"T1","affiliation":"web","shipping":"3.99"},"products":[{"price":10,"quantity":1}]}}}""")
        assertEquals(listOf("resetOrderCount"), reviews)
        val (name, params) = events.single()
        assertEquals("purchase", name)
        assertEquals(listOf("T1", 3.99, "web", "true", true, 10.0),
            listOf("transaction_id", "shipping", "affiliation", "first_purchase", "sale_access", "value").map { params[it] })
    }

    @Test
    fun unhandledEventsGoOutOnlyUnderListedNames() = runBlocking {
        dispatcher.trackEvent("TrackGAEvent", """{"link_name":"x"}""")
        dispatcher.trackEvent("TrackGAEvent", """{"link_category":"a click"}""")
        dispatcher.trackEvent("somethingElse", "{}")
        dispatcher.trackEvent("Payment OnLoad - card", """{"a":1}""")
        dispatcher.trackEvent("", """{"command":""}""")
        // A missing command throws, which trackEvent swallows.
        dispatcher.trackEvent("", "{}")
        assertEquals(listOf("TrackGAEvent", "log_event", "log_event"), events.map { it.first })
    }
}
