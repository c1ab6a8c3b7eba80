package testing

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import app.appcontrol.AppControlState
import app.di16.AppModules
import app.evvoro.api.ContentService
import app.models.APIConfig
import app.network3.BaseUrls
import app.network3.NetworkBuilder
import app.url.AppUrl
import app.models.Country
import app.models.Language
import app.session.AppSessionState
import com.sun.net.httpserver.HttpServer
import appcontrol.FeatureFlags
import org.junit.After
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import uk.co.welnevio.android.App
import app.debug.KtorNetworkDebugger
import app.evvoro.api.AppControlService
import app.models.UserLocale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import uk.co.welnevio.android.MainActivity

/**
 * For the tests of App as the manifest starts it: Robolectric creates App before each test and its
 * onCreate starts Koin with the app module; Koin is stopped after each test.
 */
abstract class StartedAppTest {
    val app: App get() = ApplicationProvider.getApplicationContext()
    val koin: Koin get() = GlobalContext.get()

    @After
    fun stopApp() = stopKoin()
}

/** The store realm's scope, with the modules that MainActivityViewModel loads when the app launches into the store. */
fun storeRealm(): Scope {
    val koin = GlobalContext.get()
    koin.loadModules(AppModules.storeModule + AppModules.modules, allowOverride = true)
    return koin.getOrCreateScope(FeatureFlags.getRealmOrDefault().name, named("storeRealm"))
}

/** The website's base URL that the web page tests' realm routes give. */
val website = BaseUrls.DEFAULT.copy(website = AppUrl("https://shop.example/"))

/**
 * Sets the realm's routes to give [urls], once App's start has applied its own (see [awaitStart]);
 * [dropRoutes] removes them after the test.
 */
fun useRoutes(urls: BaseUrls) {
    awaitStart()
    AppControlState.realmRoutes[AppControlState.currentCardType()] = APIConfig.DEFAULT.copy(baseUrls = urls)
}

/** The store realm's scope, its routes giving [urls]. */
fun storeRealm(urls: BaseUrls): Scope {
    useRoutes(urls)
    return storeRealm()
}

fun dropRoutes() {
    AppControlState.realmRoutes.remove(AppControlState.currentCardType())
}

private val baseUrlsInForce = NetworkBuilder::class.java.getDeclaredField("baseURLs").apply { isAccessible = true }

/** The Koin graph whose start has settled, and the routes that start applied. */
private var settled: Pair<Koin, APIConfig>? = null

/**
 * Waits until App's start has settled: AppControl, built with App's Koin graph, loads its realm's
 * routes in the background and then replaces AppControlState.requestState (and the realm's
 * routes), which would drop the local base URLs that a test set before. Call it before setting them.
 */
fun awaitStart() {
    val koin = GlobalContext.get()
    if (settled?.first === koin) return
    koin.get<ContentService>()
    val deadline = System.currentTimeMillis() + 60_000
    while (true) {
        val routes = AppControlState.realmRoutes[AppControlState.currentCardType()]
        if (routes != null && routes !== settled?.second && baseUrlsInForce.get(AppControlState.requestState) === routes.baseUrls) {
            settled = koin to routes
            return
        }
        check(System.currentTimeMillis() < deadline) { "App's start did not apply its routes" }
        Thread.sleep(10)
    }
}

/** Gives the device a validated network with [transports] (Robolectric's has none), so that the app starts online. */
fun goOnline(vararg transports: Int) {
    val connectivity = ApplicationProvider.getApplicationContext<Application>().getSystemService(ConnectivityManager::class.java)!!
    val capabilities = ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    transports.forEach { shadowOf(capabilities).addTransportType(it) }
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
}

/** A server on this machine that answers the UK's country data, naming itself as the website and CMS. */
fun ukCountryServer(): HttpServer {
    lateinit var server: HttpServer
    server = localServer { exchange ->
        if (exchange.requestURI.rawPath == "/next-countryData-20260520.json") 200 to ukCountryData("http://127.0.0.1:${server.address.port}") else null
    }
    return server
}

/** The country data of one country, the UK in English, whose website and CMS are at [local]. */
fun ukCountryData(local: String) = """[{"Name": "United Kingdom", "FlagImgUrl": "", "BaseUrl": "$local/", "ChannelCode": "gb",
    "SearchCriteriaBaseUrl": "", "SizingGuideServiceBaseUrl": "", "Region": "gb", "BranchAttributeiPhoneUrl": "",
    "CurrencyCode": "GBP", "SynorioRecommendationsManagedEndpointID": null,
    "Languages": [{"IsDefault": true, "IsRightToLeft": false, "SaleOverlayUrl": "", "LanguageTag": "en-GB",
      "LanguageTitle": "English", "ZendeskUrl": "", "CmsBaseUrl": "$local", "Onboarding": null}]}]"""

/** Points AppControl's country and routes data at [local]; call it before App's graph builds AppControl. */
fun countryDataFrom(local: String) {
    AppControlState.requestState = NetworkBuilder(
        "", BaseUrls.DEFAULT.copy(countryDataCDN = AppUrl("$local/"), routesDataCDN = AppUrl("$local/")), "", "", null,
        Json, KtorNetworkDebugger(), null
    )
}

/** Starts MainActivity online from the launcher (frames paused until drawn by hand) and picks the UK in English. */
fun launchOnlineInUk(): ActivityController<MainActivity> {
    val app = ApplicationProvider.getApplicationContext<Application>()
    goOnline()
    ShadowChoreographer.setPaused(true)
    val controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
    repeat(20) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(20) }
    runBlocking { GlobalContext.get().get<AppControlService>().setUserLocale(UserLocale("GB", "en-GB")) }
    return controller
}

/**
 * Ends a test of the app started online: Koin stops, frames run with the clock again, [server] stops
 * and [networkInForce], the network before the test, is put back.
 */
fun endOnlineStart(server: HttpServer, networkInForce: NetworkBuilder) {
    stopKoin()
    ShadowChoreographer.setPaused(false)
    server.stop(0)
    AppControlState.requestState = networkInForce
}

/** Forgets the chosen country and the start's progress, so that the next start begins again from the first run's country selector. */
fun forgetCountry() {
    AppControlState.country.value = Country.empty
    AppControlState.language.value = Language.DEFAULT
    AppControlState.setChanged(false)
    AppControlState.setReady(false)
    AppSessionState.setSessionReady(false)
}

/**
 * Frames run, each drawn (drawing lays out a lazy list's new rows), until [shows] is on the screen
 * or [until] holds. While a removed row animates away, Robolectric can't allocate a vector's cached
 * bitmap (null): that frame's drawing is skipped, the next one lays out again.
 */
fun waitFor(controller: ActivityController<MainActivity>, shows: String, until: () -> Boolean = { false }): List<String> {
    val root = controller.get().window.decorView
    val deadline = System.currentTimeMillis() + 20_000
    do {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        runCatching { root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))) }
        Thread.sleep(20)
    } while (shows !in texts(root) && !until() && System.currentTimeMillis() < deadline)
    return texts(root)
}
