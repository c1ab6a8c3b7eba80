package app.plp.viewmodel

import testing.proxy
import android.os.Looper
import app.appcontrol.FlagStateReader
import app.consent.ConsentManager
import app.consent.ConsentStatus
import app.evvoro.api.FeatureFlags
import app.network3.BaseUrls
import app.network3.NetworkBuilder
import app.network4.ApiType
import app.plp.data.SearchApiRepository
import app.plp2.PlpConfig
import app.plp2.PlpUiState
import app.plp2.ProductItem
import app.url.AppUrl
import app.welrazo.WelraZoState
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import navigation.tabs.Tab
import navigation3.NavigationManager
import navigation3.Navigator
import navigation3.PageType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetSocketAddress

/**
 * The product list's requests to the site search (a server on this machine): the criteria URL's
 * filters and sort, the next page when the grid nears its end, and a sort, a filter or a keyword
 * that starts again from the first page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlpViewModelTest {
    private lateinit var server: HttpServer
    private val seen = mutableListOf<String>()
    private var status = 200
    /** Requests that the server fails (500). */
    @Volatile private var failing: (String) -> Boolean = { false }
    /** The results' price range: the whole one, a narrower one while a price filter is in force. */
    private fun prices(query: String) = if ("minprice" in query) 20 to 50 else 10 to 100

    private fun style(id: String, title: String) =
        """{"id":"$id","styleNo":"$id","title":"$title","price":20.0,"variants":[{"productNo":"$id","title":"$title","price":20.0}]}"""

    @Before
    fun start() {
        WelraZoState.setSchedule(null)
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                val query = exchange.requestURI.rawQuery
                val code = if (failing(query)) 500 else status
                seen += query.substringBefore("&providercode")
                val page = if ("page=2" in query) 2 else 1
                val body = """{"success":true,"responseCode":200,"results":{"title":"Dresses",
                    "pagination":{"totalItems":2,"currentPage":$page,"totalPages":2},"prices":{"minimumPrice":${prices(query).first},"maximumPrice":${prices(query).second}},"query":{"sort":"price","sortFriendlyValue":"Price"},
                    "facets":[{"title":"Colour","code":"colour","facetItems":[{"code":"red","count":1,"title":"Red"}]}],
                    "styles":[${if (page == 1) style("s1", "Red dress") else style("s2", "Blue dress")}]}}""".toByteArray()
                exchange.sendResponseHeaders(code, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
    }

    @After
    fun stop() = server.stop(0)

    private fun viewModel(criteria: String): PlpViewModel {
        val flags = proxy<FeatureFlags> { name, args -> if (name == "getSerializable") args!![2] else args!![1] }
        val consent = proxy<ConsentManager> { name, _ -> if (name == "getConsentStatus") ConsentStatus.Allowed else null }
        val local = BaseUrls.DEFAULT.copy(welraZo = AppUrl("http://127.0.0.1:${server.address.port}/"))
        val network = NetworkBuilder("test", local, "", "en", null, Json, accessHeader = null).createNetwork(ApiType.WelraZo)
        return PlpViewModel(
            PlpConfig(criteria, PageType.Category, flags, consent),
            SearchApiRepository(network),
            NavigationManager(Tab.entries, Navigator(), Tab.Home),
            FlagStateReader(),
        )
    }

    private fun PlpViewModel.await(requests: Int, done: (PlpUiState) -> Boolean = { it !is PlpUiState.Loading }): PlpUiState {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (seen.size >= requests && done(uiState.value)) return uiState.value
            Thread.sleep(20)
        }
        return uiState.value
    }

    private fun PlpUiState.titles() = (this as? PlpUiState.Success)?.products.orEmpty().map { (it as ProductItem.WelraZoPreview).title }

    @Test
    fun theListPagesAndASortFilterOrKeywordStartsAgainFromTheFirstPage() {
        val viewModel = viewModel("/shop/women-dresses?af=colour:red&sort=price")
        viewModel.onScreenStarted()
        assertEquals(listOf("Red dress"), viewModel.await(1).titles())
        // The grid shows its last tile: the second page follows the first.
        viewModel.onItemShown(0)
        assertEquals(listOf("Red dress", "Blue dress"), viewModel.await(2) { it.titles().size == 2 }.titles())
        // Both pages are shown, so there is nothing more to fetch.
        viewModel.onItemShown(1)
        viewModel.onSortSelected("plh")
        assertEquals(listOf("Red dress"), viewModel.await(3).titles())
        viewModel.onFilterToggled("size", "10")
        viewModel.await(4)
        viewModel.onFilterToggled("colour", "red")
        viewModel.await(5)
        viewModel.onKeywordChange("red boots")
        viewModel.onSearch()
        viewModel.await(6)
        assertEquals(
            listOf(
                "af=colour:red&sort=price",
                "af=colour:red&page=2&sort=price",
                "af=colour:red&sort=plh",
                "af=colour:red%20size:10&sort=plh",
                "af=size:10&sort=plh",
                "w=red%20boots&af=size:10&sort=plh",
            ),
            seen,
        )
        assertEquals(true, viewModel.settings.highlightFilter)
    }

    @Test
    fun aFailedFirstPageShowsTheEmptyState() {
        status = 500
        val viewModel = viewModel("/shop/women-dresses")
        viewModel.onScreenStarted()
        assertEquals(PlpUiState.Empty, viewModel.await(1))
    }

    @Test
    fun aFailedLaterPageKeepsTheTilesAndTheNextScrollAsksForItAgain() {
        val viewModel = viewModel("/shop/women-dresses")
        viewModel.onScreenStarted()
        viewModel.await(1)
        failing = { "page=2" in it }
        viewModel.onItemShown(0)
        viewModel.await(2)
        failing = { false }
        // The grid keeps showing its last tile: once the failed load has ended, the page is asked again.
        val deadline = System.currentTimeMillis() + 20_000
        while (viewModel.uiState.value.titles().size < 2 && System.currentTimeMillis() < deadline) {
            viewModel.onItemShown(0)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf("Red dress", "Blue dress"), viewModel.uiState.value.titles())
        assertEquals(listOf("sort=", "page=2&sort=", "page=2&sort="), seen)
    }

    @Test
    fun aPriceRangeKeepsTheWholeRangeAndClearTakesEveryFilterOff() {
        val viewModel = viewModel("/shop/women-dresses?af=colour:red")
        viewModel.onScreenStarted()
        viewModel.await(1)
        assertEquals(10f..100f, viewModel.priceRange.value)
        // Sent in whole units; the results then span only the chosen range, but the filter keeps the whole one.
        viewModel.onPriceRangeChanged(20.4f..49.6f)
        viewModel.await(2)
        assertEquals(10f..100f, viewModel.priceRange.value)
        assertEquals(20f..50f, viewModel.selectedPriceRange(10f..100f))
        viewModel.onClearFilters()
        viewModel.await(3)
        assertEquals(
            listOf("af=colour:red&sort=", "af=colour:red%20minprice:20%20maxprice:50&sort=", "sort="),
            seen,
        )
        assertEquals(false, viewModel.settings.highlightFilter)
    }
}
