package app.search

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.appcontrol.AppControlState
import app.search2.RecentSearchesSource
import appcontrol.FeatureFlags
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import testing.endOnlineStart
import testing.nodes
import testing.texts

/**
 * The Search tab of the app started online: while the keyword box is active it lists the recent
 * searches under their header, and a search's cross takes it off the list and the store.
 */
@RunWith(RobolectricTestRunner::class)
class RecentSearchesInStartedAppTest {
    private val server: com.sun.net.httpserver.HttpServer = testing.ukCountryServer()
    private val local get() = "http://127.0.0.1:${server.address.port}"
    private val networkInForce = AppControlState.requestState

    @Before
    fun start() = testing.countryDataFrom(local)

    @After
    fun stop() {
        endOnlineStart(server, networkInForce)
        testing.forgetCountry()
    }

    @Test
    fun theActiveKeywordBoxListsTheRecentSearchesAndACrossRemovesOne() {
        val controller = testing.launchOnlineInUk()
        testing.awaitStart()
        // The store realm's graph opens once the store shows.
        val navigationManager = { GlobalContext.get().getScopeOrNull(FeatureFlags.getRealmOrDefault().name)?.getOrNull<navigation3.NavigationManager>() }
        testing.waitFor(controller, "SEARCH_SCREEN") { navigationManager() != null }
        val realm = GlobalContext.get().getScope(FeatureFlags.getRealmOrDefault().name)
        navigationManager()!!.selectTab(navigation.tabs.Tab.Search)
        testing.waitFor(controller, "Search")
        val recent = realm.get<RecentSearchesSource>()
        recent.add("boots")
        val root = controller.get().window.decorView
        fun tagged(tag: String) = nodes(root).first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        tagged("TP_SEARCH_BAR").config[SemanticsActions.RequestFocus].action!!.invoke()

        val shown = testing.waitFor(controller, "boots")
        assertTrue(shown.toString(), shown.containsAll(listOf("Recent searches", "boots")))
        val cross = nodes(root).first { "Remove boots" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        generateSequence(cross) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()

        testing.waitFor(controller, "You have no recent searches") { "boots" !in texts(root) }
        assertFalse(texts(root).toString(), "boots" in texts(root))
        assertEquals(emptyList<String>(), runBlocking { recent.searches.first() })
    }
}

/**
 * The Search tab of the app started online: a query typed in the keyword box lists the suggestions
 * service's suggestions (a server on this machine), and a tapped suggestion searches for it.
 */
@RunWith(RobolectricTestRunner::class)
class SearchSuggestionsInStartedAppTest {
    private val suggested = java.util.concurrent.CopyOnWriteArrayList<String>()
    private val server: com.sun.net.httpserver.HttpServer = testing.localServer { exchange ->
        when (exchange.requestURI.rawPath) {
            "/next-countryData-20260520.json" -> testing.ukCountryData(local)
            "/api/v2/suggest" -> """{"response":{"q":"red","numFound":1,"suggestions":[{"q":"red dress","dq":"red dress"}]}}"""
                .also { suggested += exchange.requestURI.query.substringAfter("&q=") }
            else -> null
        }?.let { 200 to it }
    }
    private val local get() = "http://127.0.0.1:${server.address.port}"
    private val networkInForce = AppControlState.requestState

    @Before
    fun start() = testing.countryDataFrom(local)

    @After
    fun stop() {
        endOnlineStart(server, networkInForce)
        testing.forgetCountry()
    }

    @Test
    fun aTypedQueryListsItsSuggestions() {
        val controller = testing.launchOnlineInUk()
        testing.awaitStart()
        com.launchdarkly.sdk.android.LDClient.init().setFlag(
            "header.bloom-reach.autocomplete",
            com.launchdarkly.sdk.LDValue.parse("""{"accountId":"42","apiUrl":"api/v2/suggest/","authKey":"k","domainKey":"shop"}"""),
        )
        AppControlState.requestState = app.network3.NetworkBuilder(
            "test", app.network3.BaseUrls.DEFAULT.copy(searchSuggestions = app.url.AppUrl("$local/")), "", "en", null,
            kotlinx.serialization.json.Json, app.debug.KtorNetworkDebugger(), null,
        )
        val navigationManager = { GlobalContext.get().getScopeOrNull(FeatureFlags.getRealmOrDefault().name)?.getOrNull<navigation3.NavigationManager>() }
        testing.waitFor(controller, "SEARCH_SCREEN") { navigationManager() != null }
        navigationManager()!!.selectTab(navigation.tabs.Tab.Search)
        testing.waitFor(controller, "Search")
        val root = controller.get().window.decorView
        val box = nodes(root).first { it.config.getOrNull(SemanticsProperties.TestTag) == "TP_SEARCH_BAR" }
        box.config[SemanticsActions.RequestFocus].action!!.invoke()
        box.config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString("red"))

        val shown = testing.waitFor(controller, "Red dress")
        assertTrue("$shown $suggested", "Red dress" in shown)
        assertEquals(listOf("red"), suggested.distinct())

        testing.click(root, "Red dress")
        val top = { navigationManager()!!.let { it.backStacks.value.getValue(it.currentTab.value).last() } }
        testing.waitFor(controller, "\u0000") { top() is navigation3.Screen.ProductListScreen }
        assertEquals("Red dress", (top() as navigation3.Screen.ProductListScreen).criteriaUrl)
    }
}
