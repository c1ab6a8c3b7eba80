package app.route

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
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
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pdfviewer.PdfViewModel
import org.robolectric.annotation.Config

/**
 * A link opened through the store realm's UrlRouter (as MainActivity.openLink resolves it): the
 * parsers turn it into a route and the route's handler opens its screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StoreLinkRoutingTest {

    private val removed = mutableListOf<String>()
    private val events = mutableListOf<Pair<String, Map<*, *>>>()
    private val analytics = Proxy.newProxyInstance(AnalyticsService::class.java.classLoader, arrayOf(AnalyticsService::class.java)) { _, method, args ->
        if (method.name == "removeProperty") removed += args[0] as String
        if (method.name == "trackEvent" && args?.size == 2) events += args[0] as String to args[1] as Map<*, *>
        null
    } as AnalyticsService

    private val koin = startKoin {
        androidContext(ApplicationProvider.getApplicationContext<Application>())
        modules(AppModules.modules + AppModules.storeModule + module { single { analytics } })
    }.koin
    private val realm = koin.createScope("next", named("storeRealm"))
    private val navigation = realm.get<NavigationManager>()

    private fun open(url: String, referrer: String? = null, external: Boolean = false): Screen = runBlocking {
        realm.get<UrlRouter>().process(url, referrer, external)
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

    /** A link from outside the app reports its route, UTM medium, source and campaign and its click id's name; one from inside reports none. */
    @Test
    fun anOutsideLinkReportsItsRouteCampaignAndClickId() {
        val link = "https://shop.example/style/st123/045-6162?utm_source=news&utm_medium=email&utm_campaign=spring&gclid=abc"
        open(link)
        assertEquals(emptyList<Any>(), events.filter { it.first == "deep_link" })

        open(link, external = true)
        assertEquals(
            mapOf(
                "deep_link_campaign" to "spring", "deep_link_browser_mode" to false, "deep_link_type" to "universal",
                "deep_link_url" to link, "deep_link_journey" to "product_page", "deep_link_fail" to null,
                "deep_link_feature" to "email", "deep_link_channel" to "news", "deep_link_click_identifier" to "gclid",
            ),
            events.single { it.first == "deep_link" }.second,
        )
    }

    /** WebOrContactRouteHandler: a telephone link opens the dialler, a mail link the mail app, a document link with no address the document host's. */
    @Test
    fun telephoneMailAndDocumentLinksGoToTheirApps() {
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        open("tel:+441234567890")
        assertEquals(Intent.ACTION_DIAL to "tel:+441234567890", app.nextStartedActivity.let { it.action to it.dataString })
        open("mailto:care@example.com")
        assertEquals(Intent.ACTION_SENDTO to "mailto:care@example.com", app.nextStartedActivity.let { it.action to it.dataString })
        open("/legal/terms.pdf")
        assertEquals("https://xcdn.brandone-uk.example/legal/terms.pdf", realm.get<PdfViewModel>().pdfUrl.value)
    }
}
