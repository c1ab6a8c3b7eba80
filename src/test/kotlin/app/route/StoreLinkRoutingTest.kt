package app.route

import app.alert.AlertHandler
import app.di16.AppModules
import app.tracking.AnalyticsService
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import navigation3.NavigationManager
import navigation3.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A link opened through the store realm's UrlRouter (as MainActivity.openLink resolves it): the
 * parsers turn it into a route and the route's handler opens its screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StoreLinkRoutingTest {

    private val removed = mutableListOf<String>()
    private val analytics = Proxy.newProxyInstance(AnalyticsService::class.java.classLoader, arrayOf(AnalyticsService::class.java)) { _, method, args ->
        if (method.name == "removeProperty") removed += args[0] as String
        null
    } as AnalyticsService

    private val koin = startKoin {
        modules(AppModules.modules + AppModules.storeModule + module { single { analytics } })
    }.koin
    private val realm = koin.createScope("next", named("storeRealm"))
    private val navigation = realm.get<NavigationManager>()

    private fun open(url: String, referrer: String? = null): Screen = runBlocking {
        realm.get<UrlRouter>().process(url, referrer)
        navigation.backStacks.value.getValue(navigation.currentTab.value).last()
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun linksOpenTheirScreens() {
        assertEquals("0456162", (open("https://shop.example/style/st123/045-6162") as Screen.ProductDetailScreen).itemNumber)
        assertEquals("shoes", (open("https://shop.example/search?w=shoes") as Screen.ProductListScreen).criteriaUrl)
    }

    @Test
    fun aPageTheAppDoesNotOfferAsksToLeaveTheApp() {
        val home = open("https://shop.example/storelocator")
        val alert = realm.get<AlertHandler>().alertFlow.value!!
        assertEquals("Store Locator" to true, alert.title to alert.message.startsWith("We are currently unable to provide Store Locator"))
        assertEquals(Screen.HomePage::class, home::class)
    }

    @Test
    fun theReferrerPropertyIsDroppedOnlyWhenAProductListTakesTheLink() {
        open("https://shop.example/style/st123/045-6162", "campaign")
        assertEquals(emptyList<String>(), removed)
        open("https://shop.example/search?w=coats", "campaign")
        assertEquals(listOf("campaign"), removed)
    }

    /** CheckoutMatcher: a link that carries the checkout's address in its redirect parameter opens the checkout there. */
    @Test
    fun theRedirectParameterOpensTheCheckoutAtItsAddress() {
        assertEquals(
            Screen.Checkout(deeplink = "https://shop.example/checkout/payment"),
            open("https://shop.example/app/continue?step=2&redirect=https%3A%2F%2Fshop.example%2Fcheckout%2Fpayment"),
        )
    }
}
