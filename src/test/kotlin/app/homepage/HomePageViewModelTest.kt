package app.homepage

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.navigation3.HomePageContent
import app.appcontrol.AppControlState
import app.cms.modules.ExternalContentModule
import app.cms.modules.ExternalContentType
import app.welrazo.WelraZoSlot
import app.welrazo.WelraZoState
import appcontrol.FeatureFlags as RealmFlags
import models.Realm
import app.evvoro.api.FeatureFlags
import app.evvoro.repository.ContentLinkFetcher
import app.footer.SollaLix
import app.models.APIConfig
import app.network3.BaseUrls
import app.network3.NetworkBuilder
import app.route.UrlRouter
import app.tracking.AnalyticsService
import app.url.AppUrl
import com.sun.net.httpserver.HttpServer
import content.model.WebContentPage
import kotlinx.coroutines.runBlocking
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
import org.koin.compose.scope.KoinScope
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sollalix.FooterConfiguration
import java.net.InetSocketAddress
import java.time.Duration

/**
 * The home page through homePageModule: with the native home page switched on, the CMS page from a
 * server on this machine becomes the modules the home page shows (through the navigation host's
 * Home entry, whose buttons follow their links); when it can't be had and the web page fails too,
 * the fallback image shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HomePageViewModelTest {
    private lateinit var server: HttpServer
    private var homeJson: String? = null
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
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val body = homeJson.takeIf { exchange.requestURI.path == "/cms2/api/v1/shop/gb/en/page/root" }
            val bytes = (body ?: "not found").toByteArray()
            exchange.sendResponseHeaders(if (body == null) 404 else 200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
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
            override suspend fun getBoolean(key: String, defaultValue: Boolean) = key == "app.homepagejson.is-enabled"
            override suspend fun getString(key: String, defaultValue: String) = defaultValue
            override suspend fun readDouble() = 0.0
            override suspend fun getInt(defaultValue: Int, key: String) = defaultValue
            override suspend fun <T> getSerializable(key: String, serializer: KSerializer<T>, default: T) = default
        }
        val analytics = object : AnalyticsService {
            override fun identify(userId: String) {}
            override fun setProperty(key: String, value: String) {}
            override fun removeProperty(key: String) {}
            override fun setProperties(properties: Map<String, String>) {}
            override fun trackEvent(name: String, properties: Map<String, Any?>) { events += name to properties }
            override fun trackNamedEvent(screenName: String) {}
            override fun trackCustomEvent(event: String, properties: Map<String, Any?>) { events += event to properties }
            override fun flush() {}
            override fun sendDefaultProperties() {}
            override fun onPushReceived() {}
            override fun setGlobalProperties(properties: Map<String, Any?>) {}
            override fun initialize() {}
            override fun stop() {}
        }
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
                    override suspend fun fetchLink(path: String) = Result.failure<WebContentPage>(IllegalStateException("offline"))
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
            single<FooterConfiguration> {
                object : FooterConfiguration {
                    override suspend fun getFooterConfiguration() = SollaLix(copyrightText = "(c)")
                }
            }
            scope(named("storeRealm")) { scoped { NavigationManager(listOf(home), Navigator(), home) } }
        }
        val koin = startKoin { modules(homePageModule, others) }.koin
        scope = koin.createScope("realm", named("storeRealm"))
        return scope
    }

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> {
            // Compose lays out new content when it draws; a test reads it after laying it out.
            view.measureAndLayoutForTest()
            all(view.semanticsOwner.unmergedRootSemanticsNode)
        }
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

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
    fun theHomeTabShowsTheCmsButtonsAndATapFollowsItsLink() {
        homeJson = womenButtonPage
        val scope = realmScope()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The navigation host's Home entry, in the realm's scope.
        activity.setContent {
            KoinScope({ scope }) { HomePageContent(Modifier, PaddingValues())(Screen.HomePage()) }
        }
        var button: SemanticsNode? = null
        // The page comes from the server on its own threads; frames come with the looper's clock.
        for (attempt in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            button = nodes(activity.window.decorView).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "teaser-button" }
            if (button != null) break
            Thread.sleep(50)
        }
        val texts = nodes(activity.window.decorView).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        assertEquals(texts.toString(), true, "Women" in texts)

        button!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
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

    @Test
    fun withoutCmsOrWebPageTheFallbackImageShows() {
        val viewModel = viewModel()
        runBlocking { viewModel.loadOrRefreshHomepage() }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(HomepageState.FallbackImageState, viewModel.homeStateFlow.value)
    }
}
