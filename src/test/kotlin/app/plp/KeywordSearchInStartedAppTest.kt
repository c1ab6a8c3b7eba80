package app.plp

import testing.endOnlineStart
import testing.answer
import testing.localServer
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import app.appcontrol.AppControlState
import app.debug.KtorNetworkDebugger
import app.network3.BaseUrls
import app.network3.NetworkBuilder
import app.url.AppUrl
import appcontrol.FeatureFlags
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import navigation3.NavigationManager
import navigation3.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import testing.awaitStart
import testing.click

/**
 * A search link in the app started online: the navigation host shows the keyword's product list,
 * whose tiles come from the site search (a server on this machine); a tile opens its product page,
 * and the filter sheet's brand facet opens as the brands' A-Z list.
 * The screen is a phone's height, so that the filter sheet shows its rows above the tab bar.
 */
@Config(qualifiers = "h800dp")
abstract class SearchInStartedApp {
    private val server = localServer()
    val local = "http://127.0.0.1:${server.address.port}"
    private val networkInForce = AppControlState.requestState
    val searched = java.util.concurrent.CopyOnWriteArrayList<String>()
    /** The searches' whole queries, the sort included. */
    val queries = java.util.concurrent.CopyOnWriteArrayList<String>()
    /** The site search's paths asked. */
    val paths = mutableListOf<String>()
    /** The results' facets (and any other results fields) that the site search answers. */
    open val facets = """"facets":[{"title":"Brand","code":"brand","facetItems":[{"code":"nike","count":2,"title":"Nike"},{"code":"adidas","count":3,"title":"Adidas"}]}]"""

    @After
    fun stop() {
        endOnlineStart(server, networkInForce)
        testing.forgetCountry()
    }

    /** The texts shown, once the views are laid out: the grid composes its tiles when it is measured. */
    fun texts(view: View): List<String> {
        fun roots(v: View): List<ViewRootForTest> =
            if (v is ViewRootForTest) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()
        roots(view).forEach { it.measureAndLayoutForTest() }
        return testing.texts(view)
    }

    /** The site search's answer to [query]: one style, on one page. */
    open fun results(query: String) = """{"success":true,"responseCode":200,"results":{"title":"Red","pagination":{"totalItems":1,"currentPage":1,"totalPages":1},
        $facets,
        "styles":[{"id":"s1","styleNo":"123456","title":"Red dress","brand":"Welnevio","price":30.0,
        "variants":[{"productNo":"123-456","title":"Red dress","price":30.0,"medias":["$local/none.jpg"]}]}]}}"""

    /** Starts the app online, opens [link] (the search link for "red") and waits for [shows]; gives the window's root. */
    fun openSearch(link: String = "https://shop.example/search?w=red", shows: String = "Red dress"): View {
        server.answer { exchange ->
            val path = exchange.requestURI.rawPath
            val body = when {
                path == "/next-countryData-20260520.json" -> testing.ukCountryData(local)
                path.startsWith("/api/") -> results(exchange.requestURI.rawQuery).also {
                    paths += path
                    searched += exchange.requestURI.rawQuery.substringBefore("&sort")
                    queries += exchange.requestURI.rawQuery
                }
                else -> null
            }
            body?.let { 200 to it }
        }
        testing.countryDataFrom(local)
        val controller = testing.launchOnlineInUk()
        awaitStart()
        val base = BaseUrls.DEFAULT.copy(welraZo = AppUrl("$local/"))
        AppControlState.requestState = NetworkBuilder("test", base, "", "en", null, Json, KtorNetworkDebugger(), null)
        beforeLink()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        val root = controller.get().window.decorView
        awaitText(root, shows)
        return root
    }

    /** Runs once the app has started on the local server, just before [openSearch]'s link opens. */
    open fun beforeLink() {}

    /** Lets the app run until it shows [text] (or about six seconds pass); gives the texts shown. */
    fun awaitText(root: View, text: String): List<String> {
        var shown = emptyList<String>()
        repeat(60) {
            if (text !in shown) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                Thread.sleep(20)
                shown = texts(root)
            }
        }
        return shown
    }

}

/** One start of the app a class: a second start in the same class shows nothing. */
@RunWith(RobolectricTestRunner::class)
class KeywordSearchInStartedAppTest : SearchInStartedApp() {
    @Test
    fun aSearchLinkShowsTheResultsAndATileOpensItsProduct() {
        val root = openSearch()
        val shown = texts(root)
        assertTrue(shown.toString(), shown.containsAll(listOf("Red dress", "Welnevio")))
        assertEquals(listOf("w=red"), searched)

        click(root, "Red dress")
        repeat(10) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        val navigation = GlobalContext.get().getScope(FeatureFlags.getRealmOrDefault().name).get<NavigationManager>()
        val top = navigation.backStacks.value.getValue(navigation.currentTab.value).last()
        assertEquals("123-456", (top as Screen.ProductDetailScreen).itemNumber)
    }
}

@RunWith(RobolectricTestRunner::class)
class BrandFilterInStartedAppTest : SearchInStartedApp() {
    @Test
    fun theBrandFacetOpensAsTheBrandsAToZList() {
        val root = openSearch()
        // The filter button opens the sheet on its facets; where the horizontal filter bar shows
        // instead, the facet's chip opens the sheet on that facet.
        if ("FILTER" in texts(root)) {
            click(root, "FILTER")
            awaitText(root, "Brand")
        }
        assertTrue(texts(root).toString(), "Brand" in texts(root))
        click(root, "Brand")
        // The brand facet opens as the brands' A-Z list, the popular brands' section first.
        val shown = awaitText(root, "nike (2)")
        assertTrue(shown.toString(), shown.containsAll(listOf("Popular Brands", "nike (2)", "adidas (3)")))

        // A brand's row applies it: the search runs again with the brand among its filters.
        click(root, "nike (2)")
        repeat(30) { if (searched.size < 2) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(20) } }
        assertEquals(listOf("w=red", "w=red&af=brand:nike"), searched)
    }
}
