package app.ratethisapp

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import app.appcontrol.AppControlState
import app.consent.ConsentAgent
import app.consent.ConsentCategory
import app.consent.ConsentState
import app.consent.ConsentStatus
import app.events3.WebViewBridge
import app.prefs.SharedPrefsStore
import appcontrol.FeatureFlags
import consent.DeviceInfo
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import kotlinx.serialization.serializer
import navigation3.NavigationManager
import navigation3.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import testing.endOnlineStart
import testing.waitFor

/**
 * The in-app review prompt from the started app's checkout: the checkout page's data layer reports
 * each completed order (ee-transaction) through the page's analytics bridge; with review consent and
 * the order-complete rating flag on, the order count rises and every second order asks MainActivity
 * for the store's review flow.
 */
@RunWith(RobolectricTestRunner::class)
class InAppReviewFromCheckoutTest {
    /** The country data (the UK, its website this server) and an empty bag. */
    private val server: com.sun.net.httpserver.HttpServer = testing.localServer { exchange -> app.feature.bagSite(local, exchange.requestURI.rawPath, """{"Bag":{"ItemCount":0,"Items":[]}}""") }
    private val local get() = "http://127.0.0.1:${server.address.port}"
    private val networkInForce = AppControlState.requestState

    @After
    fun stop() = endOnlineStart(server, networkInForce)

    private fun webView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }

    /** The review flows the Play review library was asked for (it logs each request). */
    private fun reviewRequests() = ShadowLog.getLogsForTag("PlayCore").count { "requestInAppReview" in it.msg }

    @Test
    fun everySecondCompletedOrderInTheCheckoutAsksForAReview() {
        testing.countryDataFrom(local)
        val controller = testing.launchOnlineInUk()
        waitFor(controller, "Bag")
        val koin = GlobalContext.get()
        (koin.get<DeviceInfo>() as ConsentAgent).updateConsentState(ConsentState.Initialized(ConsentCategory.entries.associateWith { ConsentStatus.Allowed }))
        LDClient.init().setFlag("app.ratefromordercomplete.is-enabled", LDValue.of(true))
        val navigation = koin.getScope(FeatureFlags.getRealmOrDefault().name).get<NavigationManager>()
        navigation.navigate(screen = Screen.Checkout())
        val root = controller.get().window.decorView
        val shown = waitFor(controller, "Checkout") { webView(root) != null }
        val bridge = shadowOf(checkNotNull(webView(root)) { "$shown ${navigation.backStacks.value}" }).getJavascriptInterface("AnalyticsWebInterface") as WebViewBridge
        val orders = SharedPrefsStore(ApplicationProvider.getApplicationContext<Application>(), "totalOrders", serializer<Int>())
        val order = """{"event":"ee-transaction","ecommerce":{"currencyCode":"GBP","purchase":{"actionField":{"id":"T1"},"products":[]}}}"""

        bridge.push(order)
        waitFor(controller, "(none)") { orders["order_count"] == 1 }
        assertEquals(1, orders["order_count"])
        assertEquals(0, reviewRequests())

        bridge.push(order)
        waitFor(controller, "(none)") { reviewRequests() > 0 }
        assertEquals(2, orders["order_count"])
        assertEquals(1, reviewRequests())
    }
}
