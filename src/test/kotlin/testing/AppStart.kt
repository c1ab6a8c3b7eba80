package testing

import android.app.Application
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
