package app.homepage

import testing.answer
import testing.localServer
import android.os.Looper
import app.appcontrol.AppControlState
import app.cms.modules.ExternalContentModule
import app.cms.modules.ExternalContentType
import app.welrazo.WelraZoSlot
import app.welrazo.WelraZoState
import appcontrol.FeatureFlags as RealmFlags
import models.Realm
import app.evvoro.api.FeatureFlags
import app.evvoro.repository.ContentLinkFetcher
import app.models.APIConfig
import app.models.CardType
import app.network3.BaseUrls
import app.network3.NetworkBuilder
import app.route.UrlRouter
import app.tracking.AnalyticsService
import app.url.AppUrl
import com.sun.net.httpserver.HttpServer
import content.model.WebContentPage
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.Job
import androidx.lifecycle.viewModelScope
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import locale.LocaleDataProvider
import navigation3.BadgeStyle
import navigation3.HeroNavItem
import navigation3.NavigationManager
import navigation3.Navigator
import navigation3.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The home page through homePageModule: with the native home page switched on, the CMS page from a
 * server on this machine becomes the modules the home page shows; when it can't be had and the web
 * page fails too, the fallback image shows. A sale-event banner routes by the sale's active slot.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HomePageViewModelTest {
    private lateinit var server: HttpServer
    private var homeJson: String? = null
    /** The CMS's last-changed page, whose timestamp says when the home page last changed. */
    private var lastChanged: String? = null
    private val cmsPaths = java.util.concurrent.CopyOnWriteArrayList<String>()
    private var webPage: WebContentPage? = null
    private var nativeHome = true
    private val events = mutableListOf<Pair<String, Map<String, Any?>>>()
    private val routed = mutableListOf<Pair<String, String?>>()
    private val networkInForce = AppControlState.requestState

    /** A CMS home page with one button list: a "Women" button to the women's page. */
    private val womenButtonPage = """
        {"version": "1", "data": {"externalPageId": "root", "title": "Home", "lastChangedTimestamp": 1,
          "locale": "en-GB", "placements": [{"name": "main", "content": [
            {"type": "collection", "contentId": "buttons", "viewtype": "ButtonListV3",
             "items": [{"type": "teaser", "contentId": "b1", "callToActionLabel": "Women",
                        "callToActionDisabled": false, "target": "https://shop.example/women"}]}]}]}}
    """

    @Before
    fun start() {
        server = localServer()
        server.answer { exchange ->
            val page = exchange.requestURI.path.substringAfter("/cms2/api/v1/shop/gb/en/page/")
            cmsPaths += page
            val body = when (page) {
                "root" -> homeJson
                "root/last-changed-timestamp" -> lastChanged
                else -> null
            }
            body?.let { 200 to it }
        }
        AppControlState.requestState = NetworkBuilder(
            "test", BaseUrls.DEFAULT.copy(cms = AppUrl("http://127.0.0.1:${server.address.port}/")),
            "", "en", null, Json, accessHeader = null,
        )
        AppControlState.realmRoutes[AppControlState.currentCardType()] =
            APIConfig.DEFAULT.copy(realm = "shop", countryCodeAlpha2 = "GB", languageCodeAlpha2 = "EN")
    }

    @After
    fun stop() {
        stopKoin()
        server.stop(0)
        AppControlState.realmRoutes.remove(AppControlState.currentCardType())
        AppControlState.requestState = networkInForce
    }

    private lateinit var scope: Scope

    private fun viewModel(): HomePageViewModel = realmScope().get()

    private fun realmScope(): Scope {
        val flags = object : FeatureFlags {
            override suspend fun getBoolean(key: String, defaultValue: Boolean) = key == "app.homepagejson.is-enabled" && nativeHome
            override suspend fun getString(key: String, defaultValue: String) =
                if (key == "app.configuration.copyright-text") "(c)" else defaultValue
            override suspend fun readDouble() = 0.0
            override suspend fun getInt(defaultValue: Int, key: String) = defaultValue
            override suspend fun <T> getSerializable(key: String, serializer: KSerializer<T>, default: T) = default
        }
        val analytics = RecordingAnalytics { name, properties -> events += name to properties }
        val home = object : HeroNavItem {
            override val title = "Home"
            override val isVisible = true
            override val style = BadgeStyle.STANDARD
            override val titleRes = 0
            override val contentDescription = "Home"
            override val icon = 0
            override val rootScreen: Screen = Screen.HomePage()
        }
        val others = module {
            single<FeatureFlags> { flags }
            single<AnalyticsService> { analytics }
            single<ContentLinkFetcher> {
                object : ContentLinkFetcher {
                    override suspend fun fetchLink(path: String) =
                        webPage?.let { Result.success(it) } ?: Result.failure(IllegalStateException("offline"))
                }
            }
            single<UrlRouter> {
                object : UrlRouter {
                    override fun canHandle(url: String) = false
                    override suspend fun process(url: String, referrer: String?, external: Boolean) { routed += url to referrer }
                }
            }
            single<LocaleDataProvider> {
                object : LocaleDataProvider {
                    override fun isCountryEmpty() = false
                    override fun getCountryCode() = "GB"
                    override fun getLanguageCode() = "en"
                    override fun getCurrencyCode() = "GBP"
                    override fun isRightToLeft() = false
                    override fun isDefaultLanguage() = true
                }
            }
            scope(named("storeRealm")) {
                scoped { NavigationManager(listOf(home), Navigator(), home) }
                scoped { CardType.next }
            }
        }
        val koin = startKoin { modules(homePageModule, others) }.koin
        scope = koin.createScope("realm", named("storeRealm"))
        return scope
    }

    @Test
    fun nativeHomePageShowsTheCmsModules() {
        homeJson = womenButtonPage
        val viewModel = viewModel()
        runBlocking { viewModel.loadOrRefreshHomepage() }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(HomepageState.NativeModuleContentSuccessState, viewModel.homeStateFlow.value)
        assertEquals(listOf("buttons"), viewModel.updatableModulesFlow.value!!.map { it.id })
        assertEquals("buttonList", events.single { it.first == "homepage_loaded" }.second["content_order"])
        assertEquals("(c)", viewModel.sollaLix.copyrightText)

        // A tapped link goes to the URL router with the home-to-PLP load timer.
        runBlocking { viewModel.navigateRequest("https://shop.example/women") }
        assertEquals(listOf("https://shop.example/women" to "Timer.Plp.HomepageToPlp.FullyLoaded"), routed)
    }

    @Test
    fun aSaleEventBannerOpensTheVipStoreInASlotAndSlotBookingOutsideOne() {
        val viewModel = viewModel()
        val banner = ExternalContentModule("sale", ExternalContentType.WelraZo, "sale-banner", null)
        try {
            WelraZoState.setActiveSlot(WelraZoSlot.NO_ACTIVE_SLOT)
            viewModel.navigateRequest("https://shop.example/vip", banner)
            val navigation = scope.get<NavigationManager>()
            assertEquals(Screen.SlotManagementScreen(), navigation.backStacks.value[navigation.currentTab.value]!!.last())
            assertEquals(null, RealmFlags.realm.value)

            WelraZoState.setActiveSlot(WelraZoSlot.ACTIVE_SHOPPING_SLOT)
            viewModel.navigateRequest("https://shop.example/vip", banner)
            assertEquals(Realm.vip, RealmFlags.realm.value)
            // Each tap is reported with the slot it was made in; neither goes to the link router.
            assertEquals(listOf("NO_ACTIVE_SLOT", "ACTIVE_SHOPPING_SLOT"),
                events.filter { it.second["content_type"] == "vip" }.map { it.second["sale_event_status"] })
            assertEquals(emptyList<Pair<String, String?>>(), routed)
        } finally {
            WelraZoState.setActiveSlot(WelraZoSlot.NO_ACTIVE_SLOT)
            AppControlState.refreshRealmState()
        }
    }

    /** Without the native home page, the website's page shows only when it is titled as the home page. */
    @Test
    fun theWebPageShowsOnlyWhenTitledAsTheHomePage() {
        webPage = WebContentPage("Home | Shop", "<p>Hello</p>", "https://shop.example/", "https://shop.example/", 1.0)
        nativeHome = false
        val home = viewModel()
        runBlocking { home.loadOrRefreshHomepage() }
        assertEquals(HomepageState.WebContentSuccessState, home.homeStateFlow.value)
        assertEquals(webPage, home.homeModule.value)

        webPage = webPage!!.copy(title = "Women")
        runBlocking { home.fetchWebHomepage() }
        assertEquals(HomepageState.FallbackImageState, home.homeStateFlow.value)
    }

    @Test
    fun withoutCmsOrWebPageTheFallbackImageShows() {
        val viewModel = viewModel()
        runBlocking { viewModel.loadOrRefreshHomepage() }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(HomepageState.FallbackImageState, viewModel.homeStateFlow.value)
    }

    /** A CMS home page of one button list [id], last changed at [timestamp]. */
    private fun buttonPage(id: String, timestamp: Long) = womenButtonPage
        .replace("\"contentId\": \"buttons\"", "\"contentId\": \"$id\"")
        .replace("\"lastChangedTimestamp\": 1,", "\"lastChangedTimestamp\": $timestamp,")

    /** Runs [action] and lets the main looper run until the coroutines it started in the view model have ended. */
    private fun HomePageViewModel.settle(action: suspend () -> Unit) {
        val job = viewModelScope.coroutineContext[Job]!!
        val before = job.children.toSet()
        runBlocking { action() }
        val deadline = System.currentTimeMillis() + 20_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (job.children.any { it !in before } && System.currentTimeMillis() < deadline)
    }

    /** A resumed home page asks when the CMS page last changed, and fetches it again only if it changed since its load. */
    @Test
    fun aResumedHomePageReloadsOnlyWhenTheCmsPageHasChanged() {
        homeJson = buttonPage("women", 10_000)
        val home = viewModel()
        runBlocking { home.loadOrRefreshHomepage() }
        homeJson = buttonPage("sale", 20_000)

        lastChanged = buttonPage("sale", 10_000)
        home.settle { home.loadOrRefreshHomepage() }
        assertEquals(listOf("women"), home.updatableModulesFlow.value!!.map { it.id })

        lastChanged = buttonPage("sale", 20_000)
        home.settle { home.loadOrRefreshHomepage() }
        assertEquals(listOf("sale"), home.updatableModulesFlow.value!!.map { it.id })
        assertEquals(HomepageState.NativeModuleContentSuccessState, home.homeStateFlow.value)
        assertEquals(listOf("root", "root/last-changed-timestamp", "root/last-changed-timestamp", "root"), cmsPaths.toList())
    }
}
