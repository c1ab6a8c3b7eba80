package app.search

import testing.noOverrides
import testing.proxy
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.analytics.LoadTimerEvent
import app.appcontrol.AppControlState
import app.appcontrol.FlagStateFlows
import app.config2.AppBuildConfig
import app.connectivity.FeatureFlagProvider
import app.connectivity.FeatureFlagStore
import app.consent.ConsentManager
import app.consent.ConsentStatus
import app.deeplink.SearchLinkHandler
import app.evvoro.api.ContentService
import app.evvoro.api.FeatureFlags
import app.navigation2.NavigationDataSource
import app.network3.BaseUrls
import app.network3.NetworkBuilder
import app.route.Route
import app.route.UrlRouter
import app.search.viewmodel.CategoryScreenViewModel
import app.search.viewmodel.SearchViewModel
import app.story.api.StoryResultLoader
import app.tracking.AnalyticsService
import app.url.AppUrl
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import navigation.tabs.Tab
import navigation2.NavHeight
import navigation2.NavigationUiModel
import navigation3.NavigationManager
import navigation3.Navigator
import navigation3.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import personalised.navigation.NavigationCustomizer
import pricing.local.StyleConfiguration
import search.ui.SuggestedSearchEntity
import java.net.InetSocketAddress

/**
 * The Search tab and its menus, resolved from the store realm's search module: suggestions from the
 * suggestions service (a server on this machine), a search that goes to the results route, the
 * department's clearance search, and a category that opens its sub-categories.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SearchTabTest {
    private lateinit var server: HttpServer
    private lateinit var realm: Scope
    private val routed = mutableListOf<Pair<String, String?>>()
    private val clearance = NavigationUiModel(
        title = "Clearance", level = NavHeight.FIRST, target = NavigationUiModel.Target.Path("/shop/clearance"), showIcon = false,
        items = listOf(NavigationUiModel(title = "Dresses", level = NavHeight.SECOND, showIcon = false, parentTitle = "Clearance")),
    )
    private val navigation = NavigationManager(Tab.entries, Navigator(), Tab.Home)
    /** The consent the user has given, for every category. */
    private var consent = ConsentStatus.Allowed

    @Before
    fun start() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                val body = """{"response":{"q":"red","numFound":2,"suggestions":[{"q":"red dress","dq":"red dress"},{"q":" red boots","dq":"red boots"}]}}""".toByteArray()
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
        LDClient.init().setFlag(
            "header.bloom-reach.autocomplete",
            LDValue.parse("""{"accountId":"42","apiUrl":"api/v2/suggest/","authKey":"k","domainKey":"shop"}"""),
        )
        AppControlState.requestState = NetworkBuilder(
            "test", BaseUrls.DEFAULT.copy(searchSuggestions = AppUrl("http://127.0.0.1:${server.address.port}/")), "", "en", null, Json, accessHeader = null,
        )
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val menu = MutableStateFlow(Result.success(listOf(clearance)))
        val koin = startKoin {
            androidContext(context)
            modules(searchModule, module {
                single<ContentService> { proxy { name, _ -> if (name == "getConfig") AppControlState else null } }
                single<FeatureFlags> { FeatureFlagProvider(Json, FeatureFlagStore(context, lazyOf(noOverrides))) }
                single<Json> { Json }
                single { navigation }
                single<UrlRouter> { proxy { name, args -> if (name == "process") routed += args!![0] as String to args[1] as String?; Unit } }
                single<AnalyticsService> { proxy { _, _ -> null } }
                single<ConsentManager> { proxy { name, _ -> if (name == "getConsentStatus") consent else null } }
                single<StoryResultLoader> {
                    object : StoryResultLoader {
                        override suspend fun fetchStory(id: String): Any? = null
                        override suspend fun fetchStoryByName(name: String) = Result.failure<StyleConfiguration>(NoSuchElementException(name))
                        override suspend fun fetchStories(ids: List<*>): Any? = null
                    }
                }
                single { AppBuildConfig(false) }
                single<NavigationDataSource> { proxy { name, _ -> if (name == "getStateFlow") menu else Unit } }
                single<NavigationCustomizer> { proxy { _, args -> args!![0] } }
                single<FlagStateFlows> { proxy { _, _ -> MutableStateFlow(false) } }
            })
        }.koin
        realm = koin.createScope("realm", named("storeRealm"))
    }

    @After
    fun stop() {
        stopKoin()
        server.stop(0)
        AppControlState.requestState = NetworkBuilder("", BaseUrls.DEFAULT, "", "", null, Json, accessHeader = null)
    }

    private fun <T> await(read: () -> T, done: (T) -> Boolean): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            read().let { if (done(it)) return it }
            Thread.sleep(20)
        }
        return read()
    }

    @Test
    fun aTypedQueryIsSuggestedAndASearchGoesToTheResultsRoute() = runBlocking {
        val viewModel = realm.get<SearchViewModel> { parametersOf(null) }
        val collecting = launch(kotlinx.coroutines.Dispatchers.Unconfined) { viewModel.searchUiState.collect {} }
        viewModel.setSearchQuery("red")
        val state = await({ viewModel.searchUiState.value }) { it is SearchViewModel.SearchUiState.SuggestedSearches }
        collecting.cancel()
        assertEquals(
            SearchViewModel.SearchUiState.SuggestedSearches(listOf(SuggestedSearchEntity("Red dress"), SuggestedSearchEntity("Red boots")), "red"),
            state,
        )

        // No item has that number, so the query runs as a keyword search.
        viewModel.runSearch("boots")
        await({ routed.toList() }) { it.isNotEmpty() }
        val (url, referrer) = routed.single()
        assertEquals(LoadTimerEvent.ZENMEBEX_TO_PLP.getTimerPath(), referrer)
        assertEquals(Route.PlpRoute.PlpKeywordRoute("boots"), SearchLinkHandler().resolve(Uri.parse(url), false))
    }

    @Test
    fun aSearchInsideTheClearanceDepartmentSearchesTheClearance() {
        // The menu has loaded before the department's search opens.
        val menu = realm.get<app.nav.ZenmeBexViewModel>()
        await({ menu.sharedState.value }) { it is app.nav.NavState.Success }
        val viewModel = realm.get<SearchViewModel> { parametersOf(clearance.generatedId) }
        viewModel.runSearch("boots")
        assertEquals("/clearance/search?w=boots", await({ routed.toList() }) { it.isNotEmpty() }.single().first)
    }

    @Test
    fun aClearanceSearchKeepsAnAmpersandInTheKeyword() {
        val menu = realm.get<app.nav.ZenmeBexViewModel>()
        await({ menu.sharedState.value }) { it is app.nav.NavState.Success }
        realm.get<SearchViewModel> { parametersOf(clearance.generatedId) }.runSearch("boots & shoes")
        val url = await({ routed.toList() }) { it.isNotEmpty() }.single().first
        assertEquals("boots & shoes", Uri.parse(url).getQueryParameter("w"))
    }

    @Test
    fun aCategoryWithoutALinkOpensItsSubCategories() {
        val viewModel = realm.get<CategoryScreenViewModel>()
        await({ viewModel.uiState.value }) { it is app.nav.NavState.Success }
        val dresses = viewModel.findItem(clearance.generatedId)!!.items!!.single()
        viewModel.onItemClicked(dresses)
        assertEquals(Screen.SubCategory(dresses.generatedId, "Dresses", "SubCategory"), navigation.backStacks.value[Tab.Home]!!.last())
    }

    @Test
    fun aShortQueryShowsTheRecentSearchesInsteadOfSuggestions() = runBlocking {
        realm.get<app.search2.RecentSearchesSource>().add("boots")
        val viewModel = realm.get<SearchViewModel> { parametersOf(null) }
        val collecting = launch(kotlinx.coroutines.Dispatchers.Unconfined) { viewModel.searchUiState.collect {} }
        viewModel.setSearchQuery("re")
        val state = await({ viewModel.searchUiState.value }) { it is SearchViewModel.SearchUiState.RecentSearches }
        collecting.cancel()
        assertEquals(SearchViewModel.SearchUiState.RecentSearches(listOf("boots")), state)
    }

    @Test
    fun withoutConsentTheRecentSearchesAreClearedAndTheCookiesPromptIsAsked() = runBlocking {
        val recent = realm.get<app.search2.RecentSearchesSource>()
        recent.add("boots")
        consent = ConsentStatus.Denied
        val viewModel = realm.get<SearchViewModel> { parametersOf(null) }
        val collecting = launch(kotlinx.coroutines.Dispatchers.Unconfined) { viewModel.searchUiState.collect {} }
        val state = await({ viewModel.searchUiState.value }) { it is SearchViewModel.SearchUiState.NoRecentSearchState }
        collecting.cancel()
        // The Search tab then shows the cookies prompt (RecentSearchesSection) in place of the list.
        assertEquals(SearchViewModel.SearchUiState.NoRecentSearchState(isConsentGiven = false), state)
        assertEquals(emptyList<String>(), recent.searches.value)
    }
}
