package app.recommendations

import androidx.test.core.app.ApplicationProvider
import app.appcontrol.AppControlState
import app.di16.AppModules
import app.network3.BaseUrls
import app.network3.NetworkBuilder
import app.pdp.state2.RecommendationsState
import app.recommendations.model.RecommendationPlacement
import app.sync.SyncOperations
import app.url.AppUrl
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import totalplatform.features.shoppingbag.viewmodel.ShoppingBagViewModel
import uk.co.welnevio.android.App

/**
 * The bag's recommendation carousel through App's Koin graph: with the recommendations flag on, the
 * bag's view model asks its delegate, which takes the Rendavo config (the default source), gets a
 * Rendavo id and the bag's decisions from the api-url of the remote config (a server on this
 * machine, as is the classic API that the bag comes from), and shows the titled lists; without an
 * id no bag decision is asked and the carousel is empty.
 */
@RunWith(RobolectricTestRunner::class)
class BagRecommendationsTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val local = "http://127.0.0.1:${server.address.port}"
    private val decisions = java.util.concurrent.CopyOnWriteArrayList<String>()
    private val oldRequestState = AppControlState.requestState

    private val rendavo = """{"meta": {"code": 200, "rendavoId": "r-1"}, "data": {"responses": [{"requestId": "q", "actions": [
        {"component": "c1", "json": {"titles": [{"component": "c1", "text": "You may also like"}]}},
        {"component": "c1", "items": [{"title": "Blue Shirt", "price": 20.0, "imageLink": "i.jpg", "itemGroupId": "123456", "link": "/s/123456"}]},
        {"component": "c2", "items": [{"title": "Untitled list", "price": 5.0, "imageLink": "j.jpg", "itemGroupId": "654321", "link": "/s/654321"}]}]}]}}"""

    @After
    fun stop() {
        stopKoin()
        server.stop(0)
        LDClient.get()?.close()
        AppControlState.requestState = oldRequestState
    }

    /** The bag's carousel after the bag has loaded, with [answer] from Rendavo's api-url. */
    private fun bagRecommendations(answer: String): RecommendationsState {
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.rawPath
            val body = if (path.endsWith("/decide/shop")) {
                synchronized(decisions) { decisions += exchange.requestBody.readBytes().decodeToString() }
                answer
            } else {
                """{"Bag":{"ItemCount":0,"Items":[]}}"""
            }.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        AppControlState.requestState = NetworkBuilder(
            "test", BaseUrls.DEFAULT.copy(classic = AppUrl("$local/api/")), "", "en", null, Json, accessHeader = null,
        )
        ApplicationProvider.getApplicationContext<App>()
        LDClient.init().setFlag("app.jalvivo.is-enabled", LDValue.of(true))
        LDClient.init().setFlag("intelrecspresentersettings.monetatesettings.api-url", LDValue.of("$local/api/engine/v1/decide/shop"))
        val koin = GlobalContext.get()
        koin.loadModules(AppModules.storeModule + AppModules.modules, allowOverride = true)
        val bag = koin.getOrCreateScope("next", named("storeRealm")).get<ShoppingBagViewModel>()

        return runBlocking {
            withTimeout(20_000) {
                koin.get<SyncOperations>().refresh()
                bag.fetchRecommendationsForPage(RecommendationPlacement.BAG, null, null)
            }
            bag.getRecommendationsUiState().value
        }
    }

    @Test
    fun theBagShowsTheRendavoListsThatHaveATitle() {
        val state = bagRecommendations(rendavo)

        state as RecommendationsState.Success
        assertEquals(listOf("You may also like"), state.recommendations.map { it.title })
        assertEquals(listOf("123456" to "Blue Shirt"), state.recommendations.single().recommendations.map { it.itemNumber to it.title })
        // The id comes from a decision of its own, then the bag's decision carries it.
        assertEquals(2, decisions.size)
        assertTrue(decisions[1], "\"rendavoId\":\"r-1\"" in decisions[1] && "\"pageType\":\"shoppingBag\"" in decisions[1])
    }

    @Test
    fun withoutARendavoIdNoBagDecisionIsAskedAndTheCarouselIsEmpty() {
        val state = bagRecommendations("""{"meta": {"code": 200}, "data": {"responses": []}}""")

        assertEquals(RecommendationsState.Empty, state)
        assertEquals(1, decisions.size)
    }

    /** A flag that picks a source with no fetcher in the build (Synorio) fails the fetch: Rendavo is not asked and the carousel is empty. */
    @Test
    fun aSourceWithoutAFetcherGivesAnEmptyCarousel() {
        LDClient.init().setFlag("app.bloomreachrecommendations.is-enabled", LDValue.of(true))
        val state = bagRecommendations(rendavo)

        assertEquals(RecommendationsState.Empty, state)
        assertEquals(0, decisions.size)
    }
}
