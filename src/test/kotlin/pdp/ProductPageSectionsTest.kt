package pdp

import testing.url
import testing.localServer
import testing.storeRealm
import testing.useNetwork
import testing.awaitStart
import testing.resetNetwork
import app.analytics2.ProductComponents
import app.appcontrol.AppControlState
import app.compose.Selection
import app.models.APIConfig
import app.network3.BaseUrls
import app.pdp.mapper.SizeMenuBuilder
import app.pdp.state.PdpState
import app.pdp.state.QuickBuyAction
import app.pdp.state2.ButtonState
import app.quickbuy.tracking.PdpStateResolver
import app.quickbuy.tracking.QuickBuyService
import app.session.AppSessionState
import app.size.StockDeliveryType
import app.story.api.StoryResultLoader
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import android.os.Looper
import org.junit.After
import org.koin.core.parameter.parametersOf
import org.robolectric.Shadows.shadowOf
import product.category.ProductCategory
import totalplatform.features.pdp.viewmodel.PdpViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import uk.co.welnevio.android.App

/**
 * The product page's sections and a recommendation tile's quick buy, through App's Koin graph in
 * the store realm: a style loads from the modern API (a server on this machine), SizeMenuBuilder
 * builds the page from it, and the quick buy sheet is built from the same style.
 */
@RunWith(RobolectricTestRunner::class)
class ProductPageSectionsTest {
    private lateinit var server: HttpServer
    private val product = """{"data":{"style":{"styleNumber":"S1","productName":"Jeans","templateType":"fashion",
        "coords":[],"item":{"itemNumber":"AB12","itemTitle":"Blue Jeans","colour":"Blue",
        "media":[{"id":"a","name":"front","type":"image"},{"id":"b","name":"side","type":"image"}],
        "options":[{"number":"1","displaySize":"S"},{"number":"2","displaySize":"M"}],
        "price":{"currencyCode":"GBP","price":{"minPrice":10.0,"maxPrice":12.0},
          "options":[{"optionNumber":"1","price":10.0},{"optionNumber":"2","price":12.0}]}}}}}"""
    private var stock = """{"itemNumber":"AB12","options":[{"number":"1","status":"InStock","message":"In stock"},
        {"number":"2","status":"InStock","message":"In stock"}]}"""

    @Before
    fun start() {
        server = localServer { exchange -> 200 to (if (exchange.requestURI.path.contains("/stock/")) stock else product) }
        // App's start replaces the network when its routes load: the test's comes after it.
        awaitStart()
        useNetwork(BaseUrls.DEFAULT.copy(modern = server.url()))
        AppControlState.realmRoutes[AppControlState.currentCardType()] =
            APIConfig.DEFAULT.copy(realm = "shop", countryCodeAlpha2 = "GB", languageCodeAlpha2 = "en")
    }

    @After
    fun stop() {
        stopKoin()
        server.stop(0)
        resetNetwork()
        AppSessionState.masId.value = ""
    }

    @Test
    fun aLoadedStyleBuildsTheProductPage() = runBlocking {
        val realm = storeRealm()
        val style = realm.get<StoryResultLoader>().fetchStoryByName("AB12").getOrThrow()
        val page = realm.get<SizeMenuBuilder>().buildItemDetails(
            style, false, Selection.Empty(), Selection.Empty(), Selection.Empty(), Selection.Empty(), emptyMap(), 0, false,
            MutableStateFlow(false), false,
        )
        assertEquals("Blue Jeans", page.productTitle)
        val sections = page.pdpComponentList
        assertTrue(sections.first() is PdpState.ImagePager)
        assertEquals(2, (sections.first() as PdpState.ImagePager).images.size)
        assertEquals("Blue Jeans", sections.filterIsInstance<PdpState.ProductSummary>().single().title)
        assertEquals(listOf("S", "M"), sections.filterIsInstance<PdpState.SizeSelector>().single().sizeList.map { it.name })
        assertEquals(ButtonState.Enabled, sections.filterIsInstance<PdpState.AddToBagBtn>().single().addBagViewState)
        // A running add to bag shows on the button.
        val adding = realm.get<SizeMenuBuilder>().buildItemDetails(
            style, true, Selection.Empty(), Selection.Empty(), Selection.Empty(), Selection.Empty(), emptyMap(), 0, false,
            MutableStateFlow(false), false,
        )
        assertEquals(ButtonState.Loading, adding.pdpComponentList.filterIsInstance<PdpState.AddToBagBtn>().single().addBagViewState)
    }

    @Test
    fun soldOutSizesDisableAddToBag() = runBlocking {
        stock = """{"itemNumber":"AB12","options":[{"number":"1","status":"SoldOut","message":"Sold out"},
            {"number":"2","status":"SoldOut","message":"Sold out"}]}"""
        val realm = storeRealm()
        val style = realm.get<StoryResultLoader>().fetchStoryByName("AB12").getOrThrow()
        val page = realm.get<SizeMenuBuilder>().buildItemDetails(
            style, false, Selection.Empty(), Selection.Empty(), Selection.Empty(), Selection.Empty(), emptyMap(), 0, false,
            MutableStateFlow(false), false,
        )
        assertEquals(
            ButtonState.Disabled(ButtonState.DisabledReason.SizesUnavailable),
            page.pdpComponentList.filterIsInstance<PdpState.AddToBagBtn>().single().addBagViewState,
        )
    }

    @Test
    fun aTilesQuickBuyShowsTheSheetWhenThereIsASizeToChoose() = runBlocking {
        val realm = storeRealm()
        val quickBuy = realm.get<QuickBuyService>()
        val style = quickBuy.fetchStyleConfiguration("AB12").getOrThrow()
        val sheet = quickBuy.buildComponents(style, Selection.Empty(), Selection.Empty())
        assertEquals("Blue Jeans", sheet.filterIsInstance<PdpState.ProductSummary>().single().title)
        assertEquals(QuickBuyAction.ShowQuickBuy("AB1-2", ""), realm.get<PdpStateResolver>().determineNextAction(sheet))
    }

    @Test
    fun inStockSizesShowTheSessionsDeliveryPromise() = runBlocking {
        val realm = storeRealm()
        val sizes = realm.get<StoryResultLoader>().fetchStoryByName("AB12").getOrThrow().sizeOptions
        val components = realm.get<ProductComponents>()
        assertEquals(StockDeliveryType.NONE, components.withStockStatus(sizes, true).first().stockOption!!.deliveryMessageType)
        AppSessionState.masId.value = "en|DM_Z"
        assertEquals(StockDeliveryType.ONE_TO_THREE_DAYS, components.withStockStatus(sizes, true).first().stockOption!!.deliveryMessageType)
        // Next day wins over the one-to-three-day promise.
        AppSessionState.masId.value = "en|DM_Z|DM_ND"
        val nextDay = components.withStockStatus(sizes, true).map { it.stockOption!! }
        assertEquals(listOf(StockDeliveryType.NEXT_DAY, StockDeliveryType.NEXT_DAY), nextDay.map { it.deliveryMessageType })
        assertEquals(listOf(true, true), nextDay.map { it.showMessage })
        // With the setting off the session's promise is not shown.
        assertEquals(StockDeliveryType.NONE, components.withStockStatus(sizes, false).first().stockOption!!.deliveryMessageType)
    }

    @Test
    fun theProductPagesViewModelLoadsTheStyle() {
        val viewModel = storeRealm().get<PdpViewModel> { parametersOf("AB12", "pdp-1", ProductCategory.PRODUCT, false) }
        val deadline = System.currentTimeMillis() + 20_000
        while (viewModel.state.value !is app.pdp.model.PdpState.ItemDetails && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val page = viewModel.state.value as app.pdp.model.PdpState.ItemDetails
        assertEquals("Blue Jeans", page.productTitle)
        assertTrue(page.pdpComponentList.any { it is PdpState.AddToBagBtn })
    }
}
