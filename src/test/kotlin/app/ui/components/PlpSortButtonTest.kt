package app.ui.components

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.appcontrol.AppControlState
import app.debug.KtorNetworkDebugger
import app.models.Country
import app.network3.BaseUrls
import app.network3.NetworkBuilder
import app.session.AppSessionState
import app.url.AppUrl
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testing.all
import testing.answer
import testing.awaitStart
import testing.countryDataFrom
import testing.endOnlineStart
import testing.launchOnlineInUk
import testing.localServer
import testing.nodes
import testing.texts
import testing.ukCountryData
import java.util.concurrent.TimeUnit

/**
 * The product list's Sort button (PlpActionButton) in the app started online: it opens the sort
 * sheet on the list's sort orders, and a choice closes the sheet and searches again in that order.
 */
@RunWith(RobolectricTestRunner::class)
class PlpSortButtonTest {
    private val server = localServer()
    private val local = "http://127.0.0.1:${server.address.port}"
    private val networkInForce = AppControlState.requestState
    private val sorts = mutableListOf<String?>()

    @After
    fun stop() {
        endOnlineStart(server, networkInForce)
        AppControlState.setChanged(false)
        AppControlState.setReady(false)
        AppSessionState.setSessionReady(false)
        AppControlState.country.value = Country.empty
    }

    /** The views of every window: the activity's and the sort sheet's. */
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<*>).filterIsInstance<View>()
    }

    private fun shown() = windows().flatMap { nodes(it) }

    private fun until(done: () -> Boolean) {
        repeat(60) { if (!done()) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(20) } }
    }

    private fun clickNode(match: (SemanticsNode) -> Boolean) {
        var node = shown().first(match)
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun tagged(tag: String) = { n: SemanticsNode -> n.config.getOrNull(SemanticsProperties.TestTag) == tag }

    @Test
    fun theSortButtonOpensTheSortOrdersAndAChoiceSearchesInThatOrder() {
        server.answer { exchange ->
            when (exchange.requestURI.rawPath) {
                "/next-countryData-20260520.json" -> 200 to ukCountryData(local)
                "/api/search" -> 200 to """{"success":true,"responseCode":200,"results":{"title":"Red","pagination":{"totalItems":1,"currentPage":1,"totalPages":1},
                    "query":{"sort":"price","sortFriendlyValue":"Price: Low - High"},"facets":[],
                    "styles":[{"id":"s1","styleNo":"123456","title":"Red dress","brand":"Welnevio","price":30.0,
                    "variants":[{"productNo":"123-456","title":"Red dress","price":30.0,"medias":["$local/none.jpg"]}]}]}}""".also {
                    sorts += Uri.parse(exchange.requestURI.toString()).getQueryParameter("sort")
                }
                else -> null
            }
        }
        countryDataFrom(local)
        val controller = launchOnlineInUk()
        awaitStart()
        AppControlState.requestState = NetworkBuilder("test", BaseUrls.DEFAULT.copy(welraZo = AppUrl("$local/")), "", "en", null, Json, KtorNetworkDebugger(), null)
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/search?w=red")))
        until { "Red dress" in shown().texts() }

        clickNode(tagged("plp-sort-button"))
        until { shown().any(tagged("plp-sort-sheet")) }
        val sheet = all(shown().first(tagged("plp-sort-sheet"))).texts()
        assertTrue(sheet.toString(), sheet.containsAll(listOf("Sort", "Price: Low - High")))

        clickNode { n -> n.config.getOrNull(SemanticsProperties.TestTag) == "SortMenu" }
        until { sorts.size == 2 && shown().none(tagged("plp-sort-sheet")) }
        assertEquals(listOf("", "price"), sorts)
        assertTrue(shown().none(tagged("plp-sort-sheet")))
    }
}
