package totalplatform.features.pdp.viewmodel

import androidx.test.core.app.ApplicationProvider
import app.appcontrol.AppControlState
import app.evvoro.api.NumberFormatter
import app.models.APIConfig
import app.network3.BaseUrls
import app.pdp.model.PdpState
import app.pdp.state2.ButtonState
import app.pdp.state2.SizeGuideState
import app.snackbar.SnackbarAgent
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import com.sun.net.httpserver.HttpServer
import navigation3.NavigationManager
import navigation3.Screen
import welviza.WelviZaView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import testing.waitUntil
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import org.robolectric.RobolectricTestRunner
import product.category.ProductCategory
import testing.awaitStart
import testing.localServer
import testing.logLine
import testing.resetNetwork
import testing.storeRealm
import testing.url
import testing.useNetwork
import uk.co.welnevio.android.R
import java.util.Collections
import app.pdp.state.PdpState as PdpComponent

/**
 * The product page's view model as App's Koin graph makes it in the store realm, its styles, stock and bag on this
 * machine: a style that can't be had, one of a kind the page doesn't show, sale prices, a style with one size, an add
 * that the bag refuses, a colour whose style can't be had, a size guide that can't be had, and a tapped image with
 * videos off.
 */
@RunWith(RobolectricTestRunner::class)
class PdpViewModelRulesTest {
    private lateinit var server: HttpServer
    private lateinit var realm: Scope
    private val posts = java.util.concurrent.CopyOnWriteArrayList<String>()
    /** The styles on the server by item number: status and body. */
    private val styles = Collections.synchronizedMap(mutableMapOf<String, Pair<Int, String>>())
    @Volatile private var bagStatus = 200
    @Volatile private var sizeGuideAsked = false
    private val twoSizes = """{"number":"1","displaySize":"S"},{"number":"2","displaySize":"M"}"""

    private fun style(item: String, template: String = "fashion", options: String = twoSizes, extra: String = "", prices: String = "", media: String = "") =
        200 to """{"data":{"style":{"styleNumber":"S1","productName":"Jeans","templateType":"$template","coords":[],
        "item":{"itemNumber":"$item","itemTitle":"Blue Jeans","colour":"Blue",$extra"media":[$media],"options":[$options],
        "price":{"currencyCode":"GBP",$prices"price":{"minPrice":10.0,"maxPrice":12.0},
          "options":[{"optionNumber":"1","price":10.0},{"optionNumber":"2","price":12.0}]}}}}}"""

    @Before
    fun start() {
        server = localServer { exchange ->
            val path = exchange.requestURI.rawPath
            when {
                "/bag" in path -> {
                    if (exchange.requestMethod == "POST") posts += exchange.logLine()
                    bagStatus to """{"Bag":{"ItemCount":1,"Items":[{"ItemNumber":"AB12","OptionNo":"1","Quantity":1}]}}"""
                }
                "/sizingguide" in path -> 500 to "{}".also { sizeGuideAsked = true }
                "/stock/" in path -> 200 to """{"itemNumber":"AB12","options":[{"number":"1","status":"InStock","message":"In stock"},
                    {"number":"2","status":"InStock","message":"In stock"}]}"""
                else -> styles[path.substringAfterLast('/')] ?: (404 to "{}")
            }
        }
        awaitStart()
        useNetwork(BaseUrls.DEFAULT.copy(modern = server.url(), classic = server.url(), sizingGuide = server.url()))
        AppControlState.realmRoutes[AppControlState.currentCardType()] =
            APIConfig.DEFAULT.copy(realm = "shop", countryCodeAlpha2 = "GB", languageCodeAlpha2 = "en")
        realm = storeRealm()
    }

    @After
    fun stop() {
        LDClient.get()?.setFlag("app.videoonpdp.is-enabled", LDValue.of(true))
        stopKoin()
        server.stop(0)
        resetNetwork()
    }

    private fun page(item: String = "AB12") = realm.get<PdpViewModel> { parametersOf(item, "pdp-1", ProductCategory.PRODUCT, false) }

    private fun PdpViewModel.components() = (state.value as PdpState.ItemDetails).pdpComponentList

    private fun PdpViewModel.summary() = components().filterIsInstance<PdpComponent.ProductSummary>().single()

    private val snackbar get() = realm.get<SnackbarAgent>().hostState

    @Test
    fun anUnknownItemShowsTheErrorAndReloadLoadsItOnceTheServerHasIt() {
        val page = page()
        waitUntil { page.state.value == PdpState.ErrorState }

        styles["AB12"] = style("AB12")
        page.onReload()
        waitUntil { page.state.value is PdpState.ItemDetails }
        assertEquals("Blue Jeans", (page.state.value as PdpState.ItemDetails).productTitle)
    }

    @Test
    fun aStyleOfATemplateThePageDoesNotShowIsUnsupported() {
        styles["AB12"] = style("AB12", template = "furniture")
        val page = page()
        waitUntil { page.state.value !is PdpState.LoadingState }
        assertEquals(PdpState.UnsupportedState("AB12"), page.state.value)
    }

    @Test
    fun aSaleStyleShowsItsSalePriceOverItsWasPriceAndAChosenSizeItsOwnPrice() {
        styles["AB12"] = style("AB12", prices = """"salePrice":{"minPrice":8.0,"maxPrice":9.0},"wasPrice":{"minPrice":11.0,"maxPrice":13.0},""")
        val price = realm.get<NumberFormatter>()
        val page = page()
        waitUntil { page.state.value is PdpState.ItemDetails }
        val summary = page.summary()
        assertEquals(price.formatRange(8.0, 9.0), summary.formattedSalePrice)
        assertEquals(price.formatRange(11.0, 13.0), summary.formattedOriginalPrice)

        val medium = page.components().filterIsInstance<PdpComponent.SizeSelector>().single().sizeList[1]
        page.onSizeSelectionChanged(medium)
        // Choosing a size adds it to the bag too.
        waitUntil { posts.isNotEmpty() }
        waitUntil { page.summary().formattedPrice == price.formatValue(12.0) }
    }

    @Test
    fun aStyleWithOneSizeAddsThatSizeWithoutTheSizeSheet() {
        styles["AB12"] = style("AB12", options = """{"number":"1","displaySize":"One size"}""")
        val page = page()
        waitUntil { page.state.value is PdpState.ItemDetails }

        page.addToBag()
        waitUntil { posts.isNotEmpty() }
        assertTrue(posts.toString(), posts.single().contains("\"ItemNumber\":\"AB12\"") && posts.single().contains("\"OptionNumber\":\"1\""))
        assertNull(page.sheetState.value)
    }

    @Test
    fun anAddTheBagRefusesLeavesTheButtonReadyAndItsTryAgainAddsAgain() {
        styles["AB12"] = style("AB12", options = """{"number":"1","displaySize":"One size"}""")
        bagStatus = 500
        val page = page()
        waitUntil { page.state.value is PdpState.ItemDetails }

        page.addToBag()
        waitUntil { snackbar.currentSnackbarData != null }
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val shown = snackbar.currentSnackbarData!!
        assertEquals(context.getString(R.string.error_adding_to_bag), shown.visuals.message)
        assertEquals(context.getString(R.string.try_again_text), shown.visuals.actionLabel)
        waitUntil { page.components().filterIsInstance<PdpComponent.AddToBagBtn>().single().addBagViewState == ButtonState.Enabled }

        bagStatus = 200
        shown.performAction()
        waitUntil { posts.size == 2 }
        assertEquals(posts[0], posts[1])
    }

    @Test
    fun aColourWhoseStyleCantBeHadKeepsTheShownColourAndSaysSo() {
        styles["AB12"] = style("AB12", extra = """"fits":[{"name":"Regular","inStock":true,"items":[
            {"itemNumber":"AB12","colour":"Blue","inStock":true},{"itemNumber":"AB13","colour":"Black","inStock":true}]}],""")
        styles["AB13"] = 500 to "{}"
        val page = page()
        waitUntil { page.state.value is PdpState.ItemDetails }
        val colours = { page.components().filterIsInstance<PdpComponent.ColorSelector>().single() }
        assertEquals(listOf("Blue", "Black"), colours().colorList.map { it.name })
        assertEquals(0, colours().selectedColourPos)

        page.onColorSelectionChanged(colours().colorList[1])
        waitUntil { snackbar.currentSnackbarData != null }
        assertEquals("An error has occurred with your selection. Please try again.", snackbar.currentSnackbarData!!.visuals.message)
        waitUntil { colours().selectedColourPos == 0 }
    }

    @Test
    fun aSizeGuideThatCantBeHadShowsTheErrorWithTryAgainAndOpensNoSheet() {
        styles["AB12"] = style("AB12")
        val page = page()
        waitUntil { page.state.value is PdpState.ItemDetails }

        page.onShowSheet(PdpComponent.SizeGuide) {}
        waitUntil { page.sizeGuideUiState.value == SizeGuideState.Error && snackbar.currentSnackbarData != null }
        assertEquals("Error", snackbar.currentSnackbarData!!.visuals.message)
        assertEquals("Try Again", snackbar.currentSnackbarData!!.visuals.actionLabel)
        assertTrue(sizeGuideAsked)
        assertNull(page.sheetState.value)
    }

    @Test
    fun withVideosOffAnImageTappedAfterTheStylesVideoOpensTheImagePagerOnThatImage() {
        LDClient.init().setFlag("app.videoonpdp.is-enabled", LDValue.of(false))
        styles["AB12"] = style("AB12", media = """{"id":"a","name":"front","type":"image"},{"id":"v","name":"clip","type":"video"},
            {"id":"b","name":"side","type":"image"}""")
        waitUntil { !realm.get<WelviZaView>().isVideoEnabled }
        val page = page()
        waitUntil { page.state.value is PdpState.ItemDetails }
        // The pager leaves the video out: its second page is the side image.
        assertEquals(listOf(false, false), page.zoomImageUrls.map { it.second })

        page.onImagedTapped(1)
        val navigation = realm.get<NavigationManager>()
        assertEquals(Screen.ImagePagerFullScreen(1, ProductCategory.PRODUCT, "pdp-1"), navigation.backStacks.value.getValue(navigation.currentTab.value).last())
    }
}
