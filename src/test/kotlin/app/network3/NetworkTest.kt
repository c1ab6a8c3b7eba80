package app.network3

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
import java.net.InetSocketAddress

/**
 * The network core against a server on this machine: the base URL comes from BaseUrls, the path
 * and query from AppUrlBuilder.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NetworkTest {
    private lateinit var server: HttpServer
    private val seen = mutableListOf<String>()

    @Before
    fun start() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            seen += "${exchange.requestMethod} ${exchange.requestURI} key=${exchange.requestHeaders.getFirst("X-NXAPIKey")}"
            val missing = exchange.requestURI.path.endsWith("missing")
            val body = if (missing) "gone" else """{"ok":true}"""
            exchange.sendResponseHeaders(if (missing) 404 else 200, body.length.toLong())
            exchange.responseBody.use { it.write(body.toByteArray()) }
        }
        server.start()
    }

    @After
    fun stop() = server.stop(0)

    private fun builder(): NetworkBuilder {
        val local = AppUrl("http://127.0.0.1:${server.address.port}/api/")
        return NetworkBuilder(
            userAgent = "test",
            baseURLs = BaseUrls.DEFAULT.copy(classic = local),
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
