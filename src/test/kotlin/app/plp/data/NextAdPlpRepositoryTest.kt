package app.plp.data

import app.models.APIConfig
import app.network3.BaseUrls
import app.network3.NetworkBuilder
import app.network4.ApiType
import app.url.AppUrl
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import plp.PersonalisedNextAdData
import java.net.InetSocketAddress

/**
 * The product list's in-grid ads: one category's advert slots from the ads configuration service.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NextAdPlpRepositoryTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @After
    fun stop() = server.stop(0)

    @Test
    fun categoryAdSlotsLoadFromTheAdsConfiguration() = runBlocking {
        val paths = java.util.concurrent.CopyOnWriteArrayList<String>()
        val body = """{"content":[{"personalisationSlot":"plp-4","fragmentId":"f1","extra":0}]}"""
        server.createContext("/") { exchange ->
            paths += exchange.requestURI.path
            exchange.sendResponseHeaders(200, body.length.toLong())
            exchange.responseBody.use { it.write(body.toByteArray()) }
        }
        server.start()
        val local = AppUrl("http://127.0.0.1:${server.address.port}/")
        val network = NetworkBuilder("test", BaseUrls.DEFAULT.copy(modern = local), "", "en", null, Json, accessHeader = null)
            .createNetwork(ApiType.ModernAPI)
        val config = APIConfig.DEFAULT.copy(realm = "shop", countryCodeAlpha2 = "GB", languageCodeAlpha2 = "en")

        val ads = NextAdPlpRepository(network, config).fetch("shop/women-dresses").getOrThrow()

        assertEquals(listOf(PersonalisedNextAdData("plp-4", "f1")), ads.content)
        assertEquals(listOf("/adverts/shop/GB/en/v1/configurations/shop/women-dresses"), paths)
    }
}
