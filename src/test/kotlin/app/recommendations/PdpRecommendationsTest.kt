package app.recommendations

import android.os.Looper
import app.appcontrol.AppControlState
import app.models.APIConfig
import app.network3.BaseUrls
import app.pdp.model.PdpState
import app.pdp.state.PdpState as PdpComponent
import app.pdp.state2.RecommendationsState
import app.product.PDPStateContent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.rememberLazyListState
import app.sync.SyncOperations
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import product.category.ProductCategory
import testing.awaitStart
import testing.idle
import testing.texts
import testing.localServer
import testing.resetNetwork
import testing.storeRealm
import testing.url
import testing.useNetwork
import totalplatform.features.pdp.viewmodel.PdpViewModel

/**
 * The product page's recommendation carousel through App's Koin graph: with the recommendations flag
 * on, the page's view model in the store realm loads the style from the modern API and asks Rendavo
 * (its api-url a server on this machine) for the product page's decision on the viewed item, with the
 * bag's lines; the titled lists come into the page's JalviVo section, which the page draws.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class PdpRecommendationsTest {
    private val decisions = java.util.concurrent.CopyOnWriteArrayList<String>()
    private val product = """{"data":{"style":{"styleNumber":"S1","productName":"Jeans","templateType":"fashion",
        "coords":[],"item":{"itemNumber":"AB12","itemTitle":"Blue Jeans","colour":"Blue",
        "media":[{"id":"a","name":"front","type":"image"}],"options":[{"number":"1","displaySize":"S"}],
        "price":{"currencyCode":"GBP","price":{"minPrice":10.0,"maxPrice":10.0},"options":[{"optionNumber":"1","price":10.0}]}}}}}"""
    private val rendavo = """{"meta": {"code": 200, "rendavoId": "r-1"}, "data": {"responses": [{"requestId": "q", "actions": [
        {"component": "c1", "json": {"titles": [{"component": "c1", "text": "Complete the look"}]}},
        {"component": "c1", "items": [{"title": "Blue Shirt", "price": 20.0, "imageLink": "i.jpg", "itemGroupId": "123456", "link": "/s/123456"}]}]}]}}"""
    private val server: HttpServer = localServer { exchange ->
        val path = exchange.requestURI.rawPath
        200 to when {
            path.endsWith("/decide/shop") -> rendavo.also { synchronized(decisions) { decisions += exchange.requestBody.readBytes().decodeToString() } }
            path.contains("/stock/") -> """{"itemNumber":"AB12","options":[{"number":"1","status":"InStock","message":"In stock"}]}"""
            path.contains("/aggregator/") -> product
            else -> """{"Bag":{"ItemCount":0,"Items":[]}}"""
        }
    }

    @After
    fun stop() {
        stopKoin()
        server.stop(0)
        resetNetwork()
        LDClient.get()?.close()
    }

    @Test
    fun theProductPageShowsRendavosListsForTheViewedItem() {
        awaitStart()
        useNetwork(BaseUrls.DEFAULT.copy(modern = server.url(), classic = server.url("api/")))
        AppControlState.realmRoutes[AppControlState.currentCardType()] =
            APIConfig.DEFAULT.copy(realm = "shop", countryCodeAlpha2 = "GB", languageCodeAlpha2 = "en")
        LDClient.init().setFlag("app.jalvivo.is-enabled", LDValue.of(true))
        LDClient.init().setFlag("intelrecspresentersettings.monetatesettings.api-url", LDValue.of("http://127.0.0.1:${server.address.port}/api/engine/v1/decide/shop"))

        val realm = storeRealm()
        // The request carries the bag's lines, so it waits for the bag, which the tab host loads at the start.
        runBlocking { realm.get<SyncOperations>().refresh() }
        val viewModel = realm.get<PdpViewModel> { parametersOf("AB12", "pdp-1", ProductCategory.PRODUCT, false) }
        val deadline = System.currentTimeMillis() + 20_000
        fun carousel() = (viewModel.state.value as? PdpState.ItemDetails)?.pdpComponentList
            ?.filterIsInstance<PdpComponent.JalviVo>()?.singleOrNull()?.recommendationsUiState
        while (carousel() !is RecommendationsState.Success && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }

        val lists = (carousel() as RecommendationsState.Success).recommendations
        assertEquals(listOf("Complete the look"), lists.map { it.title })
        assertEquals(listOf("123456" to "Blue Shirt"), lists.single().recommendations.map { it.itemNumber to it.title })
        assertTrue(decisions.joinToString(), decisions.any { "AB12" in it })

        // The page draws the carousel: each list's title and its items.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { PDPStateContent(rememberLazyListState(), viewModel, {}, {}, PaddingValues()) }
        repeat(5) { if ("Blue Shirt" !in texts(activity.window.decorView)) idle() }
        assertTrue(texts(activity.window.decorView).toString(), texts(activity.window.decorView).containsAll(listOf("Complete the look", "Blue Shirt")))
    }
}
