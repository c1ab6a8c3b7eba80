package app.route

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.alert.AlertHandler
import app.appcontrol.AppControlState
import app.di16.AppModules
import app.models.APIConfig
import app.tracking.AnalyticsService
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import navigation.tabs.Tab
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
import testing.dropRoutes
import testing.website

/**
 * A link opened through the store realm's UrlRouter (as MainActivity.openLink resolves it): the
 * parsers turn it into a route and the route's handler opens its screen. The rules it rests on: a
 * link from outside the app reports where it came from; a leading locale segment is dropped; a
 * screen that has its own tab opens in that tab; the leaving-the-app alert marks the shop's own
 * links for the website.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StoreLinkRoutingTest {

    private val removed = mutableListOf<String>()
    private val tracked = mutableListOf<Pair<String, Any?>>()
    private val analytics = Proxy.newProxyInstance(AnalyticsService::class.java.classLoader, arrayOf(AnalyticsService::class.java)) { _, method, args ->
        if (method.name == "removeProperty") removed += args[0] as String
        if (method.name == "trackEvent" && args?.size == 2) tracked += args[0] as String to args[1]
        null
    } as AnalyticsService

    private val koin = startKoin {
        androidContext(ApplicationProvider.getApplicationContext<Application>())
        modules(listOf(di.appModule) + AppModules.modules + AppModules.storeModule + module { single { analytics } })
    }.koin
    private val realm = koin.createScope("next", named("storeRealm"))
    private val navigation = realm.get<NavigationManager>()

    private fun open(url: String, referrer: String? = null, external: Boolean = false): Screen = runBlocking {
        realm.get<UrlRouter>().process(url, referrer, external)
        navigation.backStacks.value.getValue(navigation.currentTab.value).last()
    }

    @After
    fun stop() {
        stopKoin()
        dropRoutes()
    }

    @Test
    fun linksOpenTheirScreens() {
        assertEquals("0456162", (open("https://shop.example/style/st123/045-6162") as Screen.ProductDetailScreen).itemNumber)
        assertEquals("shoes", (open("https://shop.example/search?w=shoes") as Screen.ProductListScreen).criteriaUrl)
        // A leading locale segment is dropped.
        assertEquals("coats", (open("https://shop.example/en-GB/search?w=coats") as Screen.ProductListScreen).criteriaUrl)
    }

    @Test
    fun aPageTheAppDoesNotOfferAsksToLeaveTheApp() {
        val home = open("https://shop.example/storelocator")
        val alerts = realm.get<AlertHandler>()
        val alert = alerts.alertFlow.value!!
        assertEquals("Store Locator" to true, alert.title to alert.message.startsWith("We are currently unable to provide Store Locator"))
        assertEquals(Screen.HomePage::class, home::class)

        // The alert's link: the shop's own hosts are marked for the website, other hosts are left as
        // they are, and a link with no host is the realm's website's page.
        alerts.dismiss()
        AppControlState.realmRoutes[AppControlState.currentCardType()] = APIConfig.DEFAULT.copy(baseUrls = website)
        fun alertLink(url: String) = open(url).let { alerts.alertFlow.value!!.url.toString() }.also { alerts.dismiss() }
        assertEquals("https://store-uk.example/storelocator?dndl=1", alertLink("https://store-uk.example/storelocator"))
        assertEquals("https://elsewhere.example/storelocator", alertLink("https://elsewhere.example/storelocator"))
        assertEquals("https://shop.example/storelocator?dndl=1", alertLink("/storelocator"))
        // A relative link keeps its query and fragment.
        assertEquals("https://shop.example/storelocator?store=5&dndl=1#map", alertLink("/storelocator?store=5#map"))
    }

    @Test
    fun theReferrerPropertyIsDroppedOnlyWhenAProductListTakesTheLink() {
        open("https://shop.example/style/st123/045-6162", "campaign")
        assertEquals(emptyList<String>(), removed)
        open("https://shop.example/search?w=coats", "campaign")
        assertEquals(listOf("campaign"), removed)
    }

    @Test
    fun aLinkFromOutsideTheAppReportsItsCampaignAndTheScreenThatTookIt() {
        val link = "https://shop.example/style/st123/045-6162?utm_source=mail&utm_medium=push&utm_campaign=spring&gclid=abc"
        open(link, external = true)
        assertEquals(
            listOf(
                "deep_link" to mapOf(
                    "deep_link_campaign" to "spring", "deep_link_browser_mode" to false, "deep_link_type" to "universal",
                    "deep_link_url" to link, "deep_link_journey" to "product_page", "deep_link_fail" to null,
                    "deep_link_feature" to "push", "deep_link_channel" to "mail", "deep_link_click_identifier" to "gclid",
                )
            ),
            tracked
        )
        // A link followed inside the app, and one that no parser takes, report nothing.
        tracked.clear()
        open(link)
        open("https://shop.example/no/such/page", external = true)
        assertEquals(emptyList<Pair<String, Any?>>(), tracked)
    }

    @Test
    fun aScreenWithItsOwnTabOpensInThatTab() {
        assertEquals(Screen.Favourites::class, open("https://shop.example/favourites")::class)
        assertEquals(Tab.Favourites, navigation.currentTab.value)
        assertEquals(Screen.MyAccount::class, open("https://shop.example/myaccount")::class)
        assertEquals(Tab.Account, navigation.currentTab.value)
        // The Home tab's stack is left as it was.
        assertEquals(setOf(Tab.Home.rootScreen), navigation.backStacks.value[Tab.Home])
    }

    /** CheckoutMatcher: a link that carries the checkout's address in its redirect parameter opens the checkout there. */
    @Test
    fun theRedirectParameterOpensTheCheckoutAtItsAddress() {
        assertEquals(
            Screen.Checkout(deeplink = "https://shop.example/checkout/payment"),
            open("https://shop.example/app/continue?step=2&redirect=https%3A%2F%2Fshop.example%2Fcheckout%2Fpayment"),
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
