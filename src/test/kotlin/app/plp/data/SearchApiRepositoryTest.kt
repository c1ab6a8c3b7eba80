package app.plp.data

import testing.localServer
import testing.url
import app.network3.BaseUrls
import app.network3.NetworkBuilder
import app.network4.ApiType
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import app.welrazo.WelraZoState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import plp.models.welrazo.FacetItem

/**
 * A keyword search: the site search request the repository sends, and the product list response
 * (facets through their own serializer) it gives back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SearchApiRepositoryTest {
    private lateinit var server: HttpServer
    private val seen = java.util.concurrent.CopyOnWriteArrayList<String>()
    private var status = 200
    private val body = """{"success":true,"responseCode":200,"results":{"title":"Red","unknown":1,
        "facets":[{"title":"Brand","code":"brand","facetItems":[{"code":"nike","count":3,"title":"Nike"}]}],
        "styles":[]}}"""

    @Before
    fun start() {
        WelraZoState.setSchedule(null) // no live event session: the default search connection
        server = localServer { exchange ->
            seen += "${exchange.requestURI.path}?${exchange.requestURI.rawQuery}"
            status to body
        }
    }

    @After
    fun stop() = server.stop(0)

    private fun repository(): SearchApiRepository {
        val builder = NetworkBuilder("test", BaseUrls.DEFAULT.copy(searchSuggestions = server.url()), "", "en", null, Json, accessHeader = null)
        return SearchApiRepository(builder.createNetwork(ApiType.SearchSuggestions))
    }

    @Test
    fun keywordSearchMapsToTheProductListResponse() = runBlocking {
        val response = repository().fetchSearchPage("/search?q=red").getOrThrow()

        assertEquals(
            listOf("/api/search?q=red&providercode=example&channelcode=example_uk&environmentcode=live&connection=search.vip.algolia"),
            seen
        )
        assertTrue(response.success)
        assertEquals("Red", response.results.title)
        val facet = response.results.facets.single()
        assertEquals("brand", facet.code)
        assertEquals(listOf(FacetItem("nike", 3, false, "Nike")), facet.facetItems)
        // Absent from the payload, hasSelection keeps its default.
        assertTrue(facet.hasSelection)
    }

    @Test
    fun aServerErrorIsAFailedResult() = runBlocking {
        status = 500
        val result = repository().fetchSearchPage("/search?q=red")
        assertEquals("Status code is not in the 2xx range", result.exceptionOrNull()?.message)
    }
}
