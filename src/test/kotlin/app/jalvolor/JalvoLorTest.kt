package app.jalvolor

import testing.url
import testing.localServer
import testing.useNetwork
import testing.configInForce
import testing.noOverrides
import testing.resetNetwork
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.appcontrol.AppControlState
import app.connectivity.FeatureFlagProvider
import app.connectivity.FeatureFlagStore
import app.evvoro.api.ContentService
import app.evvoro.api.FeatureFlags
import app.models.APIConfig
import app.network3.BaseUrls
import app.route.UrlRouter
import app.tracking.AnalyticsService
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import com.sun.net.httpserver.HttpServer
import jalvolor.CategoryBanner
import jalvolor.ListEntry
import jalvolor.ScreenState
import jalvolor.ValueState
import kotlinx.serialization.json.Json
import navigation3.Navigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/**
 * The brands A–Z job: the view model from the brands module loads one department's directory from
 * the classic API (a server on this machine) and shows it, or an error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class JalvoLorTest {
    private lateinit var server: HttpServer
    private val paths = mutableListOf<String>()
    private var status = 200
    private val body = """{"BrandCategory":[{"CategoryBanner":[{"Image":"img","Name":"Nike","Url":"shop/brand-nike"}],
        "IsActive":true,"Name":"Women","Url":"/women"}],
        "BrandDirectory":[{"Alphabet":"a","BrandLabels":[{"ApiUrl":"/shop/brand-adidas","Name":"Adidas","Property":"adidas"}]}]}"""

    @Before
    fun start() {
        server = localServer { exchange ->
            paths += exchange.requestURI.path
            status to body
        }
        // The app's configuration in force: the classic API on this machine, a GB English realm.
        useNetwork(BaseUrls.DEFAULT.copy(classic = server.url("api/")))
        AppControlState.realmRoutes[AppControlState.currentCardType()] =
            APIConfig.DEFAULT.copy(countryCodeAlpha2 = "GB", languageTag = "en-GB")
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        startKoin {
            modules(jalvoLorModule, module {
                single<ContentService> { configInForce }
                single<FeatureFlags> { FeatureFlagProvider(Json, FeatureFlagStore(context, lazyOf(noOverrides))) }
                single { Navigator() }
                single<UrlRouter> { noCalls() }
                single<AnalyticsService> { noCalls() }
            })
        }
    }

    @After
    fun stop() {
        stopKoin()
        server.stop(0)
        resetNetwork()
        LDClient.init().setFlag("app.azbrandbanners.is-enabled", LDValue.of(false))
    }

    private inline fun <reified T> noCalls(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private fun loaded(viewModel: JalvoLorViewModel): ScreenState {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.brands.value != ScreenState.Idle) return viewModel.brands.value
            Thread.sleep(20)
        }
        return viewModel.brands.value
    }

    private fun viewModel(): JalvoLorViewModel =
        org.koin.core.context.GlobalContext.get().get { parametersOf("Women") }

    @Test
    fun departmentDirectoryLoadsFromTheClassicApi() {
        val state = loaded(viewModel()) as ScreenState.Success

        assertEquals(listOf("/api/catalogue/v3/GB/en-GB/content/brands/Women"), paths)
        assertEquals("Women", state.data.selectedDepartment)
        assertEquals(listOf("Women"), state.data.departments)
        assertEquals(27, state.data.letters.size)
        assertEquals(listOf("A"), state.data.letters.filter { it.isActive }.map { it.letter })
        assertEquals(ListEntry.Section("a"), state.data.brands.first())
        assertEquals(ListEntry.Item(ValueState("adidas", "Adidas", "/shop/brand-adidas")), state.data.brands[1])
        // The banner flag is off unless set.
        assertEquals(emptyList<CategoryBanner>(), state.data.currentBanners)
    }

    @Test
    fun bannersShowOnlyWithTheirFlag() {
        LDClient.init().setFlag("app.azbrandbanners.is-enabled", LDValue.of(true))
        val state = loaded(viewModel()) as ScreenState.Success
        assertEquals(listOf(CategoryBanner("img", "Nike", "/shop/brand-nike")), state.data.currentBanners)
    }

    @Test
    fun aServerErrorShowsTheErrorState() {
        status = 500
        assertEquals(ScreenState.Error("Women"), loaded(viewModel()))
    }

    @Test
    fun aLetterScrollsToItsBrandsAndADepartmentLoadsItsOwn() {
        val viewModel = viewModel()
        loaded(viewModel)
        viewModel.onAlphabetSelected("A")
        val data = (viewModel.brands.value as ScreenState.Success).data
        assertEquals(Triple("A", "A", 1), Triple(data.selectedLetter, data.scrollToChar, data.scrollTrigger))

        viewModel.onDepartmentSelected("Men")
        loaded(viewModel)
        assertEquals("/api/catalogue/v3/GB/en-GB/content/brands/Men", paths.last())
    }

    @Test
    fun aBrandsLinkOpensTheDepartmentsDirectory() = kotlinx.coroutines.runBlocking {
        val manager = navigation3.NavigationManager(navigation.tabs.Tab.entries, Navigator(), navigation.tabs.Tab.Home)
        val route = app.deeplink.CategoryPathMatcher().resolve(android.net.Uri.parse("https://shop.example/brands/women"), false)
        assertEquals(app.route.Route.BrandsDirectoryRoute("women"), route)
        app.urlroute.BrandsRouteHandler(manager).handle(route!!, false)
        val screen = manager.backStacks.value.getValue(manager.currentTab.value).last() as navigation3.Screen.JalvoLorScreen
        assertEquals("women", screen.departmentId)
    }
}
