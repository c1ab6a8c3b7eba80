package pdp.repo

import app.network3.BaseUrls
import app.network3.NetworkBuilder
import app.network4.ApiType
import app.url.AppUrl
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.InetSocketAddress

/**
 * The PDP's countdown deals: whether countdown timers run (any failure counts as not running) and
 * one timer by its code (failures kept), from a server on this machine.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CountdownTimerRepositoryTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val paths = java.util.concurrent.CopyOnWriteArrayList<String>()
    private var status = 200

    @After
    fun stop() = server.stop(0)

    @Test
    fun timersRunOnlyWhenTheServiceSaysSo() = runBlocking {
        server.createContext("/") { exchange ->
            paths += exchange.requestURI.path
            val body = if (exchange.requestURI.path.endsWith("getcdtinformation")) """{"Data":{"IsRunning":true}}"""
            else """{"EndInUtc":"2026-12-24T12:00:00Z","ShowBanner":"true"}"""
            exchange.sendResponseHeaders(status, body.length.toLong())
            exchange.responseBody.use { it.write(body.toByteArray()) }
        }
        server.start()
        val local = AppUrl("http://127.0.0.1:${server.address.port}/")
        val network = NetworkBuilder("test", BaseUrls.DEFAULT.copy(classic = local), "", "en", null, Json, accessHeader = null)
            .createNetwork(ApiType.ClassicAPI)
        val repository = CountdownTimerRepositoryImpl(network, "countdown")

        assertTrue(repository.fetchAll())
        assertEquals("2026-12-24T12:00:00Z", repository.fetchByCode("AB").getOrThrow().endInUtc)
        assertEquals(listOf("/countdown/getcdtinformation", "/countdown/getcdt/AB"), paths)

        status = 500
        assertFalse(repository.fetchAll())
        assertEquals("Status code is not in the 2xx range", repository.fetchByCode("AB").exceptionOrNull()?.message)
    }
}
