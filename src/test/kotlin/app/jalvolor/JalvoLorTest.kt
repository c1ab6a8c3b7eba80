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
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import android.view.View
import android.view.ViewGroup
import jalvolor.ui.JalvoLorScreen
import org.robolectric.Robolectric
import testing.click
import testing.texts
import java.lang.reflect.Proxy

/**
 * The brands A–Z job: the view model from the brands module loads one department's directory from
 * the classic API (a server on this machine) and shows it, or an error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class JalvoLorTest {
    private lateinit var server: HttpServer
    private val paths = java.util.concurrent.CopyOnWriteArrayList<String>()
    private var status = 200
    private var body = """{"BrandCategory":[{"CategoryBanner":[{"Image":"img","Name":"Nike","Url":"shop/brand-nike"}],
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

    /** Departments chosen in quick succession: the first one's late answer leaves the chosen one shown. */
    @Test
    fun anEarlierDepartmentsLateAnswerDoesNotReplaceTheChosenOne() {
        val answers = mapOf("Women" to kotlinx.coroutines.CompletableDeferred<Result<jalvolor.BrandUiState>>(), "Men" to kotlinx.coroutines.CompletableDeferred())
        val repository = object : brands.repository.IBrandsRepository {
            override suspend fun getBrandsForDepartment(departmentId: String) = answers.getValue(departmentId).await()
        }
        val koin = org.koin.core.context.GlobalContext.get()
        val viewModel = JalvoLorViewModel(repository, koin.get(), koin.get(), koin.get(), koin.get(), "Women")
        viewModel.onDepartmentSelected("Men")
        answers.getValue("Men").complete(Result.success(jalvolor.BrandUiState(selectedDepartment = "Men")))
        answers.getValue("Women").complete(Result.success(jalvolor.BrandUiState(selectedDepartment = "Women")))
        assertEquals("Men", (loaded(viewModel) as ScreenState.Success).data.selectedDepartment)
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

    /** The texts the screen shows once laid out (a lazy list composes the rows it measures). */
    private fun shown(root: View): List<String> {
        fun roots(v: View): List<ViewRootForTest> =
            if (v is ViewRootForTest) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()
        roots(root).forEach { it.measureAndLayoutForTest() }
        return texts(root)
    }

    private fun awaitShown(root: View, text: String): List<String> {
        val deadline = System.currentTimeMillis() + 20_000
        while (text !in shown(root) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return shown(root)
    }

    /** The directory's letters come in its own case: a tapped letter still scrolls to its section. */
    @Test
    fun aTappedLetterScrollsTheListToItsSection() {
        val many = (1..20).joinToString(",") { """{"ApiUrl":"/shop/brand-a$it","Name":"Brand $it","Property":"a$it"}""" }
        body = """{"BrandCategory":[{"CategoryBanner":[],"IsActive":true,"Name":"Women","Url":"/women"}],"BrandDirectory":[
            {"Alphabet":"a","BrandLabels":[$many]},{"Alphabet":"d","BrandLabels":[{"ApiUrl":"/shop/brand-dune","Name":"Dune","Property":"dune"}]}]}"""
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { JalvoLorScreen(Modifier, "Women", "test") }
        val root = activity.window.decorView
        val first = awaitShown(root, "Brand 1")
        assertEquals(first.toString(), true, "Brand 1" in first)
        // The section lies below the screen's end until its letter is tapped.
        assertEquals(false, "Dune" in shown(root))
        click(root, "D")
        val after = awaitShown(root, "Dune")
        assertEquals(after.toString(), true, "d" in after && "Dune" in after)
    }
}
