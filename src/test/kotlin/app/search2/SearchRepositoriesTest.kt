package app.search2

import testing.noOverrides
import androidx.test.core.app.ApplicationProvider
import app.connectivity.FeatureFlagProvider
import app.connectivity.FeatureFlagStore
import app.network3.BaseUrls
import app.network3.NetworkBuilder
import app.network4.ApiType
import app.prefs.SharedPrefsStore
import app.url.AppUrl
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import search.ui.SuggestedSearchEntity
import java.net.InetSocketAddress

/**
 * The search box's data: autocomplete suggestions from the suggestions service (a server on this
 * machine, configured by the autocomplete flag), and the recent searches kept on the device.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SearchRepositoriesTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val flags = FeatureFlagProvider(Json, FeatureFlagStore(context, lazyOf(noOverrides)))
    private var server: HttpServer? = null

    @After
    fun stop() {
        server?.stop(0)
    }

    @Test
    fun suggestionsComeFromTheConfiguredServiceAndAreCapped() = runBlocking {
        val queries = java.util.concurrent.CopyOnWriteArrayList<String>()
        val suggestions = (1..9).joinToString(",") { """{"q":"red $it","dq":"red $it"}""" }
        val body = """{"response":{"q":"red","numFound":9,"suggestions":[$suggestions]}}"""
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                queries += "${exchange.requestURI.path}?${exchange.requestURI.query}"
                exchange.sendResponseHeaders(200, body.length.toLong())
                exchange.responseBody.use { it.write(body.toByteArray()) }
            }
            start()
        }
        LDClient.init().setFlag(
            "header.bloom-reach.autocomplete",
            LDValue.parse("""{"accountId":"42","apiUrl":"api/v2/suggest/","authKey":"k","domainKey":"shop"}""")
        )
        val local = AppUrl("http://127.0.0.1:${server!!.address.port}/")
        val network = NetworkBuilder("test", BaseUrls.DEFAULT.copy(searchSuggestions = local), "", "en", null, Json, accessHeader = null)
            .createNetwork(ApiType.SearchSuggestions)

        val result = SuggestedSearchesRepository(network, flags).fetchSuggestions("red").getOrThrow()

        // Seven is the default cap when the setting is absent.
        assertEquals((1..7).map { SuggestedSearchEntity("red $it") }, result)
        val sent = queries.single()
        assertTrue(sent, sent.startsWith("/api/v2/suggest?account_id=42&authKey=k&domainKey=shop&request_id="))
        assertTrue(sent, sent.endsWith("&request_type=suggest&q=red"))
    }

    @Test
    fun aFailedSuggestionsCallIsAFailure() = runBlocking {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange -> exchange.sendResponseHeaders(503, -1); exchange.close() }
            start()
        }
        val local = AppUrl("http://127.0.0.1:${server!!.address.port}/")
        val network = NetworkBuilder("test", BaseUrls.DEFAULT.copy(searchSuggestions = local), "", "en", null, Json, accessHeader = null)
            .createNetwork(ApiType.SearchSuggestions)

        val result = SuggestedSearchesRepository(network, flags).fetchSuggestions("red")

        assertEquals("Status code is not in the 2xx range", result.exceptionOrNull()?.message)
    }

    @Test
    fun recentSearchesMoveARepeatToTheEndAndPersist() {
        val store = SharedPrefsStore(context, serializer = ListSerializer(String.serializer()))
        val recent = RecentSearchesRepository(flags, store)
        listOf("shoes", "dress", "coat", "dress").forEach(recent::add)
        assertEquals(listOf("shoes", "coat", "dress"), recent.searches.value)

        recent.remove("coat")
        assertEquals(listOf("shoes", "dress"), RecentSearchesRepository(flags, store).searches.value)

        recent.clear()
        assertEquals(emptyList<String>(), RecentSearchesRepository(flags, store).searches.value)
    }

    /** The list holds seven searches: a new one past them drops the oldest, not itself. */
    @Test
    fun aFullListOfRecentSearchesKeepsTheLatest() {
        val recent = RecentSearchesRepository(flags, SharedPrefsStore(context, serializer = ListSerializer(String.serializer())))
        (1..8).forEach { recent.add("search $it") }
        assertEquals((2..8).map { "search $it" }, recent.searches.value)
    }
}
