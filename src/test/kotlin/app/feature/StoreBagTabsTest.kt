package app.feature

import testing.proxy
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.appcontrol.AppControlState
import app.di16.AppModules
import app.network3.BaseUrls
import app.network3.NetworkBuilder
import app.quickbuy.tracking.QuickBuyService
import app.url.AppUrl
import appcontrol.FeatureFlags
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import navigation.tabs.Tab
import navigation3.NavigationManager
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.KoinContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import uk.co.welnevio.android.App
import java.net.InetSocketAddress
import java.util.concurrent.TimeUnit

/**
 * The store's Bag and Favourites tabs as App's Koin graph and the store shell show them: the bag's
 * view models (bag, save for later) and the favourites' resolve in the realm's scope, against a
 * classic API on this machine. Without consent the favourites ask for cookies.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class StoreBagTabsTest {
    private var server: HttpServer? = null
    private val oldRequestState = AppControlState.requestState

    @After
    fun stop() {
        stopKoin()
        server?.stop(0)
        AppControlState.requestState = oldRequestState
        ShadowChoreographer.setPaused(false)
    }

    /** A classic API on this machine: the saved list answers [saved], everything else an empty bag. */
    private fun serve(saved: String) {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                val body = (if (exchange.requestURI.rawPath.endsWith("getsaveditems")) saved else """{"Bag":{"ItemCount":0,"Items":[]}}""").toByteArray()
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
        AppControlState.requestState = NetworkBuilder(
            "test", BaseUrls.DEFAULT.copy(classic = AppUrl("http://127.0.0.1:${server!!.address.port}/api/")),
            "", "en", null, Json, accessHeader = null,
        )
    }

    /** Starts App, loads the store's modules as MainActivityViewModel does, and shows the store with [tab] selected. */
    private fun open(tab: Tab, shows: String): List<String> {
        ShadowChoreographer.setPaused(true)
        ApplicationProvider.getApplicationContext<App>()
        val koin = GlobalContext.get()
        koin.loadModules(AppModules.storeModule + AppModules.modules, allowOverride = true)
        // The quick buy's service (QuickBuyDelegate, which the tree lacks; app.storefront.di registers it)
        // stands in here.
        koin.loadModules(listOf(module {
            single<QuickBuyService> { proxy { null } }
        }), allowOverride = true)
        val realm = FeatureFlags.getRealmOrDefault()
        val scope = koin.getOrCreateScope(realm.name, named("storeRealm"))
        // The tab bar's click (StoreTabsTest) selects the tab the same way.
        scope.get<NavigationManager>().selectTab(tab)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Compose keeps the first Koin it met in this JVM; the store is shown under this test's.
        activity.setContent { KoinContext(koin) { AppFeatureScreen(scope.get(), listOf(realm)) } }
        // The lists load on the IO dispatcher: frames run until [shows] is on the screen (ten seconds at most).
        val deadline = System.currentTimeMillis() + 10_000
        do {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        } while (shows !in texts(activity.window.decorView) && System.currentTimeMillis() < deadline)
        return texts(activity.window.decorView)
    }

    @Test
    fun theBagTabShowsTheEmptyBag() {
        serve("[]")

        val shown = open(Tab.ShoppingBag, shows = "Your bag is empty")

        assertTrue(shown.toString(), "Your bag is empty" in shown && "CONTINUE SHOPPING" in shown && "Saved items" in shown)
    }

    @Test
    fun withoutConsentTheFavouritesTabAsksForCookies() {
        serve("[]")

        val shown = open(Tab.Favourites, shows = "Allow all cookies")

        assertTrue(shown.toString(), "This feature needs cookies that are turned off" in shown && "Allow all cookies" in shown)
    }


    private fun texts(view: View): List<String> = when (view) {
        is RootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)
}
