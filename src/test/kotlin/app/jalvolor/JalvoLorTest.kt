package app.jalvolor

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.appcontrol.AppControlState
import app.connectivity.FeatureFlagProvider
import app.connectivity.FeatureFlagStore
import app.evvoro.api.ContentService
import app.evvoro.api.FeatureFlags
import app.evvoro.api.SettingsStore
import app.models.APIConfig
import app.network3.BaseUrls
import app.network3.NetworkBuilder
import app.route.UrlRouter
import app.tracking.AnalyticsService
import app.url.AppUrl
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
import java.net.InetSocketAddress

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
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            paths += exchange.requestURI.path
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        val local = AppUrl("http://127.0.0.1:${server.address.port}/api/")
        val noOverrides = object : SettingsStore {
            override suspend fun load() = Unit
            override fun setOverrides(allConfigValues: Map<String, Boolean>) = Unit
            override fun getOverrides() = LinkedHashMap<String, Boolean>()
        }
        // The app's configuration in force: the classic API on this machine, a GB English realm.
        AppControlState.requestState = NetworkBuilder("test", BaseUrls.DEFAULT.copy(classic = local), "", "en", null, Json, accessHeader = null)
        AppControlState.realmRoutes[AppControlState.currentCardType()] =
            APIConfig.DEFAULT.copy(countryCodeAlpha2 = "GB", languageTag = "en-GB")
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        startKoin {
            modules(jalvoLorModule, module {
                single<ContentService> { object : ContentService {
                    override fun getConfig() = AppControlState
                    override suspend fun refresh() = Unit
                    override suspend fun handleLaunchArguments(launchArguments: String?) = Unit
                } }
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
        AppControlState.realmRoutes.clear()
        AppControlState.requestState = NetworkBuilder("", BaseUrls.DEFAULT, "", "", null, Json, accessHeader = null)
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
}
