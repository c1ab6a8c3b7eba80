package app.productdata

import testing.url
import testing.localServer
import testing.useNetwork
import testing.configInForce
import testing.noOverrides
import testing.resetNetwork
import androidx.test.core.app.ApplicationProvider
import app.appcontrol.AppControlState
import app.appcontrol.EarlyAccessProvider
import app.config.MoneyFormatter
import app.connectivity.FeatureFlagProvider
import app.connectivity.FeatureFlagStore
import app.evvoro.api.ConfigFetcher
import app.evvoro.api.ContentService
import app.evvoro.api.FeatureFlags
import app.evvoro.api.NumberFormatter
import app.models.APIConfig
import app.network3.BaseUrls
import app.size.StockStatus
import app.story.api.StoryResultLoader
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import media.MediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import product.markdown.MarkdownType

/**
 * The PDP's product data: the story loader of the storeRealm scope (PdpKoinModule) loads a style
 * and its stock from the modern API (a server on this machine) and maps them to the style the PDP
 * shows, with the size, price and stock rules the size picker rests on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProductDataTest {
    private lateinit var server: HttpServer
    private val requests = mutableListOf<String>()
    private var productStatus = 200
    private var stockStatus = 200
    private val product = """{"data":{"style":{"styleNumber":"S1","productName":"Jeans","templateType":"fashion",
        "coords":[],"item":{"itemNumber":"AB12","itemTitle":"Blue Jeans","colour":"Blue","packQuantity":3,
        "media":[{"id":"a","name":"front","type":"image"},{"id":"b","name":"side","type":"image"},{"id":"v","name":"clip","type":"video"}],
        "options":[{"number":"1","displaySize":"S"},{"number":"2","displaySize":"M"},{"number":"3","displaySize":"L"}],
        "price":{"currencyCode":"GBP","price":{"minPrice":10.0,"maxPrice":12.0},
          "options":[{"optionNumber":"1","price":10.0},{"optionNumber":"2","price":12.0,"markdownTypeV2":"T"}]}}}}}"""
    private val stock = """{"itemNumber":"AB12","options":[{"number":"1","status":"InStock","message":"In stock"},
        {"number":"2","status":"SoldOut","message":"Sold out"}]}"""

    @Before
    fun start() {
        server = localServer { exchange ->
            val path = exchange.requestURI.path
            requests += path
            if (path.contains("/stock/")) stockStatus to stock else productStatus to product
        }
        // The app's configuration in force: the modern API on this machine, a GB English realm.
        useNetwork(BaseUrls.DEFAULT.copy(modern = server.url()))
        AppControlState.realmRoutes[AppControlState.currentCardType()] =
            APIConfig.DEFAULT.copy(realm = "shop", countryCodeAlpha2 = "GB", languageCodeAlpha2 = "en")
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        startKoin {
            modules(app.di18.storeRealmModule, module {
                single<ContentService> { configInForce }
                single<FeatureFlags> { FeatureFlagProvider(Json, FeatureFlagStore(context, lazyOf(noOverrides))) }
                single<NumberFormatter> { MoneyFormatter(AppControlState) }
                single<ConfigFetcher> { EarlyAccessProvider(get()) }
                single<Json> { Json }
            })
        }
    }

    @After
    fun stop() {
        stopKoin()
        server.stop(0)
        resetNetwork()
    }

    private fun loader(): StoryResultLoader =
        org.koin.core.context.GlobalContext.get().getOrCreateScope("store", named("storeRealm")).get()

    @Test
    fun styleAndStockLoadIntoThePdpStyle() = runBlocking {
        val style = loader().fetchStoryByName("ab12").getOrThrow()
        val price = MoneyFormatter(AppControlState)

        assertEquals("/product-aggregator/aggregator/AB12", requests[0])
        assertEquals("/stock/shop/GB/en/v1/items/AB12/options", requests[1])
        assertEquals("Blue Jeans", style.title)
        assertEquals("AB1-2", style.formattedItemNumber)
        // The first video moves to the second slot.
        assertEquals(listOf("a", "v", "b"), style.imageList.map { it.id })
        assertEquals(MediaType.VIDEO, style.imageList[1].type)
        assertEquals(MarkdownType.BrandedMarkdown, style.markdownStyleV2)
        assertEquals(listOf("S", "M", "L"), style.sizeOptions.map { it.name })
        assertEquals(listOf(price.formatValue(10.0), price.formatValue(12.0), "0"), style.sizeOptions.map { it.price })
    }

    @Test
    fun sizeRulesFollowPriceAndStock() = runBlocking {
        val (small, medium, large) = loader().fetchStoryByName("AB12").getOrThrow().sizeOptions
        // The style's sizes cost different amounts, so each priced size shows its price.
        assertTrue(small.showPrice && medium.showPrice)
        // Stock comes from the stock service; a sold-out size can't be picked.
        assertEquals(StockStatus.InStock, small.stockOption?.stockStatus)
        assertTrue(small.isEnabled)
        assertEquals(StockStatus.SoldOut, medium.stockOption?.stockStatus)
        assertFalse(medium.isEnabled)
        // A "T" markdown marks the size as a sale item; the stock message is cleared.
        assertTrue(medium.stockOption!!.isSaleItem)
        assertEquals(null, small.stockOption?.stockMessage)
        // A pack of three shows the per-item price; a size with no price is disabled.
        assertEquals(MoneyFormatter(AppControlState).formatValue(3.33), small.pricePerItem)
        assertEquals(0.0, large.plainPrice, 0.0)
        assertFalse(large.isEnabled)
    }

    @Test
    fun aFailedProductOrStockRequestFailsTheStyle() = runBlocking {
        stockStatus = 500
        assertTrue(loader().fetchStoryByName("AB12").isFailure)
        stockStatus = 200
        productStatus = 404
        val failure = loader().fetchStoryByName("AB12").exceptionOrNull()
        assertEquals("Status code is not in the 2xx range", failure?.message)
    }
}
