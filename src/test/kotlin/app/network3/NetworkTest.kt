package app.network3

import testing.localServer
import testing.url
import app.network4.ApiType
import app.network4.HttpMethod
import app.network4.NetworkRequest
import app.url.AppUrl
import app.url.AppUrlBuilder
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The network core against a server on this machine: the base URL comes from BaseUrls, the path
 * and query from AppUrlBuilder.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NetworkTest {
    private lateinit var server: HttpServer
    private val seen = java.util.concurrent.CopyOnWriteArrayList<String>()

    @Before
    fun start() {
        server = localServer { exchange ->
            seen += "${exchange.requestMethod} ${exchange.requestURI} key=${exchange.requestHeaders.getFirst("X-NXAPIKey")}"
            if (exchange.requestURI.path.endsWith("missing")) 404 to "gone" else 200 to """{"ok":true}"""
        }
    }

    @After
    fun stop() = server.stop(0)

    private fun builder(): NetworkBuilder {
        return NetworkBuilder(
            userAgent = "test",
            baseURLs = BaseUrls.DEFAULT.copy(classic = server.url("api/")),
            persona = "",
            languageCode = "en",
            json = Json,
            accessHeader = "X-NXAPIKey" to "key1"
        )
    }

    @Test
    fun sendsPathAndQueryUnderTheConfiguredBaseUrl() = runBlocking {
        val network = builder().createNetwork(ApiType.ClassicAPI)
        val url = AppUrlBuilder().addPathSegments("event/lookup").addQueryParameter("AccountNumber", "4 2").build()
        val response = network.send(NetworkRequest.create(HttpMethod.GET, url)).getOrThrow()

        assertEquals(200, response.statusCode)
        assertEquals("""{"ok":true}""", response.responseBody)
        assertEquals(listOf("GET /api/event/lookup?AccountNumber=4+2 key=key1"), seen)
    }

    @Test
    fun errorStatusIsAResultAndTransportErrorAFailure() = runBlocking {
        val network = builder().createNetwork(ApiType.ClassicAPI)
        val response = network.send(NetworkRequest.create(HttpMethod.GET, AppUrl("/missing"))).getOrThrow()
        assertEquals(404, response.statusCode)

        server.stop(0)
        val failed = network.send(NetworkRequest.create(HttpMethod.GET, AppUrl("/again")))
        assertTrue(failed.isFailure)
    }
}
