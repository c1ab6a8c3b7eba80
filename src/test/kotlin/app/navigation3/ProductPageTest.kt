package app.navigation3

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import app.api.EventRepository
import app.appcontrol.AppControlState
import app.consent.ConsentAgent
import app.consent.ConsentCategory
import app.consent.ConsentState
import app.consent.ConsentStatus
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import consent.DeviceInfo
import welviza.WelviZaView
import org.koin.core.context.GlobalContext
import app.debug.KtorNetworkDebugger
import app.network3.BaseUrls
import app.network3.NetworkBuilder
import app.route.UrlRouter
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import navigation3.NavigationManager
import navigation3.Screen
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.scope.KoinScope
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import testing.awaitStart
import testing.texts
import testing.click
import testing.idle
import testing.localServer
import testing.logLine
import testing.url
import testing.storeRealm

/**
 * A product link's page as the navigation host shows it, from App's Koin graph in the store realm,
 * its APIs on this machine. Each job is its own test class: Compose's main dispatcher keeps the
 * first test's frame clock, so a second page in the same JVM gets no frames.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
abstract class ProductPageTest {
    val requests: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()
    /** The visitor's lists on the favourites service: a favourites list (type 1) with id 7. */
    open val lists = """[{"ListId":7,"ListName":"Favourites","TypeId":1,"DateUpdated":"2026-01-01","DefaultList":true,"IsAuthenticated":false}]"""
    open val style = """{"data":{"style":{"styleNumber":"S1","productName":"Jeans","templateType":"fashion",
        "coords":[],"item":{"itemNumber":"0456162","itemTitle":"Blue Jeans","colour":"Blue","media":[],
        "options":[{"number":"1","displaySize":"S"},{"number":"2","displaySize":"M"}],
        "price":{"currencyCode":"GBP","price":{"minPrice":10.0,"maxPrice":12.0},
          "options":[{"optionNumber":"1","price":10.0},{"optionNumber":"2","price":12.0}]}}}}}"""
    /** The item's reviews on the reviews service. */
    open val reviews = "{}"
    private val stock = """{"itemNumber":"0456162","options":[{"number":"1","status":"InStock","message":"In stock"},
        {"number":"2","status":"InStock","message":"In stock"}]}"""
    private val bag = """{"Bag":{"ItemCount":1,"FinalOrderValue":12.0,"Items":[{"ItemNumber":"0456162","OptionNo":"2","Quantity":1}]}}"""
    open val sizeGuide = """{"Valid":true,"Links":[],"MeasureInstructions":{},"Logo":{"BackgroundColour":null,"ImageUrl":null},
        "Switches":[{"Title":"CM","Value":"cm"}],"SizeGuideTables":[{"Title":"Jeans sizes","Id":"jeans","Rows":[
        {"IsHeader":true,"Cells":[{"Measurements":{"cm":"Waist"},"Title":""}]},{"IsHeader":false,"Cells":[{"Measurements":{"cm":"81"},"Title":""}]}]}]}"""
    private val server = localServer { exchange ->
        requests += exchange.logLine()
        val path = exchange.requestURI.rawPath
        200 to when {
            path.endsWith("/bag") -> bag
            // The countdown service runs, with the style's timer ending well after the test.
            path.endsWith("getcdtinformation") -> """{"Data":{"IsRunning":true}}"""
            path.contains("/getcdt/") -> """{"EndInUtc":"2099-12-24T12:00:00Z","ShowBanner":"true"}"""
            path.contains("customer/lists/metadata/lists") -> lists
            path.startsWith("/sizingguide/") -> """{"sizingGuideResult":{"IsSizingGuideAvailable":true,"SizingGuideUrl":""}}"""
            path.contains("/sizingguide/") -> sizeGuide
            path.contains("/stock/") -> stock
            path.endsWith("/reviews/summary") || path.contains("/productreviews/") -> reviews
            else -> style
        }
    }
    private val defaultNetworks = AppControlState.requestState
    val sizeGuideCheck = "app.checksizingguideavailibility.is-enabled"
    /** The store realm's scope that the open page resolves its classes in. */
    lateinit var realm: org.koin.core.scope.Scope

    @After
    fun stop() {
        AppControlState.requestState = defaultNetworks
        LDClient.get()?.setFlag(sizeGuideCheck, LDValue.of(false))
        ShadowChoreographer.setPaused(false)
        server.stop(0)
        stopKoin()
    }

    /** The compose views of every window, the bottom sheet's included. */
    fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null))
        return (views as List<*>).filterIsInstance<View>()
    }

    /** The texts of every window, laid out first: frames are paused, so lazy lists compose their items when measured. */
    fun shown(): List<String> {
        windows().forEach(::layOut)
        return windows().flatMap { testing.texts(it) }
    }

    private fun layOut(view: View) {
        if (view is ViewRootForTest) view.measureAndLayoutForTest()
        if (view is ViewGroup) (0 until view.childCount).forEach { layOut(view.getChildAt(it)) }
    }

    /** The bag line that the page posted to the server, once it is posted. */
    fun postedBagLine(): String {
        repeat(5) { if (requests.none { it.startsWith("POST") }) idle() }
        return requests.single { it.startsWith("POST") }
    }

    fun clickAnywhere(text: String) = click(windows().last { text in testing.texts(it) }, text)

    /** What the page's activity shows: the product page, as the navigation host shows it. */
    @androidx.compose.runtime.Composable
    open fun show(scope: org.koin.core.scope.Scope, screen: Screen.ProductDetailScreen) = KoinScope({ scope }) { ProductDetailContent(Modifier, PaddingValues())(screen) }

    /**
     * Opens a product link's page as the navigation host shows it, its APIs (and the sizing guide's) on this machine,
     * once the realm's page settings (which load in the background as the realm first makes them) are [loaded].
     */
    fun openProductPage(loaded: (WelviZaView) -> Boolean = { true }) {
        ShadowChoreographer.setPaused(true)
        awaitStart()
        val local = server.url()
        AppControlState.requestState = NetworkBuilder(
            "test", BaseUrls.DEFAULT.copy(modern = local, classic = local, sizingGuide = local), "", "en", null, Json, KtorNetworkDebugger(), null,
        )
        val scope = storeRealm().also { realm = it }
        val settings = scope.get<WelviZaView>()
        val deadline = System.currentTimeMillis() + 20_000
        while (!loaded(settings) && System.currentTimeMillis() < deadline) Thread.sleep(10)
        val navigation = scope.get<NavigationManager>()
        runBlocking { scope.get<UrlRouter>().process("/style/st123/045-6162") }
        val screen = navigation.backStacks.value.getValue(navigation.currentTab.value).last() as Screen.ProductDetailScreen

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { show(scope, screen) }
        repeat(5) { if ("Add to bag" !in shown()) idle() }
        assertTrue(shown().toString(), shown().containsAll(listOf("Blue Jeans", "Choose size", "Add to bag")))
    }
}

/**
 * Add to bag with no size opens the size sheet, picking a size there adds it to the bag on the
 * server, and the page then shows the chosen size with add to bag ready again.
 */
class PdpAddToBagTest : ProductPageTest() {
    @Test
    fun pickingASizeAddsItToTheBag() {
        openProductPage()
        clickAnywhere("Add to bag")
        idle()
        clickAnywhere("M")
        val add = postedBagLine()
        assertTrue(add, add.contains("/bag ") && add.contains("\"ItemNumber\":\"0456162\"") && add.contains("\"OptionNumber\":\"2\""))
        idle()
        assertTrue(shown().toString(), shown().containsAll(listOf("M", "Add to bag")) && "Choose size" !in shown())
    }
}

/** With the sizing-guide check on, the page's size guide link opens the style's size guide, loaded from the server. */
open class PdpSizeGuideTest : ProductPageTest() {
    @Test
    fun theSizeGuideShowsTheStylesTable() {
        // The size guide's link shows when the sizing-guide service has one for the style.
        LDClient.init().setFlag(sizeGuideCheck, LDValue.of(true))
        openProductPage()
        clickAnywhere("Size guide")
        repeat(5) { if ("81" !in shown()) idle() }
        assertTrue(shown().toString(), shown().containsAll(listOf("Jeans sizes", "81")))
    }
}

/** The sizing-guide service's reply also carries a field that the app doesn't read: the size guide still opens. */
class PdpSizeGuideMoreFieldsTest : PdpSizeGuideTest() {
    override val sizeGuide = super.sizeGuide.replaceFirst("{", """{"Brand":"Welnevio",""")
}

/** The product page with favourites on the product page switched on and consent given. */
abstract class FavouritePageTest : ProductPageTest() {
    private val flags = listOf("app.favourites.is-enabled", "app.favouriteonpdp.is-enabled")

    @After
    fun flagsOff() = flags.forEach { LDClient.get()?.setFlag(it, LDValue.of(false)) }

    fun openWithFavourites() {
        awaitStart()
        flags.forEach { LDClient.init().setFlag(it, LDValue.of(true)) }
        val allowed = ConsentCategory.entries.associateWith { ConsentStatus.Allowed }
        (GlobalContext.get().get<DeviceInfo>() as ConsentAgent).updateConsentState(ConsentState.Initialized(allowed))
        openProductPage { it.isFavouriteOnPdpEnabled }
    }

    fun tapHeart() = windows().flatMap { testing.nodes(it) }
        .single { it.config.getOrNull(SemanticsProperties.TestTag) == "favourite_icon_button" }
        .config[SemanticsActions.OnClick].action!!.invoke()
}

/**
 * The heart beside add to bag saves the style to the visitor's favourites list on the server, and a second tap
 * takes it off again.
 */
class PdpFavouriteTest : FavouritePageTest() {
    @Test
    fun theHeartAddsAndRemovesTheFavourite() {
        openWithFavourites()

        tapHeart()
        repeat(10) { if (requests.none { it.startsWith("POST") }) idle() }
        assertTrue(requests.toString(), requests.any { it.startsWith("POST") && it.contains("customer/lists/1/7/itemmin") && it.contains("0456162") })

        tapHeart()
        repeat(10) { if (requests.none { it.startsWith("DELETE") }) idle() }
        assertTrue(requests.toString(), requests.any { it.startsWith("DELETE") && it.contains("customer/lists/1/7/itemmin") && it.contains("0456162") })
    }
}

/** When the favourites service has no favourites list, the add fails and the style goes off the visitor's list again. */
class PdpFavouriteRefusedTest : FavouritePageTest() {
    override val lists = "[]"

    @Test
    fun aRefusedAddLeavesTheStyleOffTheList() {
        openWithFavourites()
        tapHeart()
        repeat(10) { if (requests.none { it.contains("customer/lists/metadata/lists") }) idle() }
        val favourites = realm.get<EventRepository>().dispatcher
        val deadline = System.currentTimeMillis() + 20_000
        while (favourites.value.isNotEmpty() && System.currentTimeMillis() < deadline) idle()
        assertTrue(requests.toString(), favourites.value.isEmpty() && requests.none { it.startsWith("POST") })
    }
}

/** A style in two colours: the page's colour opens the colour sheet, a swatch a colour, the out-of-stock one marked unavailable. */
class PdpColourSheetTest : ProductPageTest() {
    override val style = super.style.replace(""""colour":"Blue",""", """"colour":"Blue","fits":[{"name":"Regular","inStock":true,"items":[
        {"itemNumber":"0456162","colour":"Blue","inStock":true},{"itemNumber":"0456163","colour":"Black","inStock":false}]}],""")

    @Test
    fun theColourSheetShowsEachColourAndMarksTheChosenOne() {
        openProductPage()
        clickAnywhere("Blue")
        repeat(5) { if ("Black" !in shown()) idle() }
        assertTrue(shown().toString(), shown().containsAll(listOf("Blue", "Black", "Currently unavailable")))
        val tags = windows().flatMap { testing.nodes(it) }.mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
        assertTrue(tags.toString(), "Blue_IS_SELECTED" in tags && "COLOR_SHEET_SELECTED_Blue" in tags && "NOT_SELECTED" in tags)
    }
}

/** With price history on, the page's price history accordion opens on a tap to the style's past prices by month. */
class PdpPriceHistoryTest : ProductPageTest() {
    override val style = super.style.replace(""""price":{"currencyCode":"GBP",""",
        """"price":{"currencyCode":"GBP","priceHistory":[{"datePoint":"2026-01-15T00:00:00Z","minPrice":10.0,"maxPrice":12.0}],""")

    @After
    fun flagOff() { LDClient.get()?.setFlag("app.pdppricehistory.is-enabled", LDValue.of(false)) }

    @Test
    fun thePriceHistoryOpensToThePastPrices() {
        LDClient.init().setFlag("app.pdppricehistory.is-enabled", LDValue.of(true))
        openProductPage { it.isPriceHistoryEnabled }
        repeat(5) { if ("Price history" !in shown()) idle() }
        assertTrue(shown().toString(), "Price history" in shown() && "January 2026" !in shown())
        clickAnywhere("Price history")
        repeat(5) { if ("January 2026" !in shown()) idle() }
        assertTrue(shown().toString(), shown().containsAll(listOf("Date", "Price", "January 2026")))
    }
}

/**
 * With the delivery message and countdown timers on, the page shows the delivery banner and the style's countdown
 * (from the countdown service on this machine); the countdown's terms open the terms page.
 */
class PdpDeliveryCountdownTest : ProductPageTest() {
    @After
    fun flagsOff() {
        LDClient.get()?.setFlag("app.pdpcountdowntimers.is-enabled", LDValue.of(false))
        LDClient.get()?.setFlag("app.pdp.clientinfocontent", LDValue.of(""))
    }

    @Test
    fun theBannerAndTheCountdownShowAndTheTermsOpen() {
        LDClient.init().setFlag("app.pdpcountdowntimers.is-enabled", LDValue.of(true))
        LDClient.init().setFlag("app.pdp.clientinfocontent", LDValue.of("Free delivery on orders over £50"))
        openProductPage { it.isCountdownTimersEnabled && it.clientInfoContent.isNotEmpty() }
        repeat(5) { if ("Exceptions and terms apply" !in shown()) idle() }
        assertTrue(shown().toString(), shown().containsAll(listOf("Free delivery on orders over £50", "Order now for delivery")))
        val left = windows().flatMap { testing.nodes(it) }.single { it.config.getOrNull(SemanticsProperties.TestTag) == "PDP_COUNTDOWN_TIMER_VALUE" }
        assertTrue(Regex("""\d+:\d\d:\d\d""").matches(testing.all(left).texts().single()))

        clickAnywhere("Exceptions and terms apply")
        val navigation = storeRealm().get<NavigationManager>()
        assertTrue(navigation.backStacks.value.getValue(navigation.currentTab.value).last() == Screen.CmsStoreFront("terms"))
    }
}

/** With the care and fabric section on, the page's section opens on a tap to the style's composition and washing instructions. */
class PdpCareAndFabricTest : ProductPageTest() {
    override val style = super.style.replace(""""colour":"Blue",""",
        """"colour":"Blue","itemDescription":{"composition":"100% cotton","washingInstructions":"Machine wash at 30"},""")

    @After
    fun flagOff() { LDClient.get()?.setFlag("app.pdpcareandfabricsection.is-enabled", LDValue.of(false)) }

    @Test
    fun theSectionOpensToTheCareAndFabric() {
        LDClient.init().setFlag("app.pdpcareandfabricsection.is-enabled", LDValue.of(true))
        openProductPage { it.isCareAndFabricSectionEnabled }
        repeat(5) { if ("Care and fabric" !in shown()) idle() }
        assertTrue(shown().toString(), "Care and fabric" in shown() && "100% cotton" !in shown())
        clickAnywhere("Care and fabric")
        repeat(5) { if ("100% cotton" !in shown()) idle() }
        assertTrue(shown().toString(), shown().containsAll(listOf("100% cotton", "Machine wash at 30")))
    }
}
