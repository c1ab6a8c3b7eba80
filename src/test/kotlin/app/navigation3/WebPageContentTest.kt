package app.navigation3

import testing.webView
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import app.appcontrol.AppControlState
import app.debug.KtorNetworkDebugger
import app.jaldelia.WebMessageBridge
import app.network3.NetworkBuilder
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import java.net.InetSocketAddress
import app.network3.BaseUrls
import app.url.AppUrl
import navigation3.NavigationManager
import navigation3.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.scope.KoinScope
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import testing.StartedAppTest
import testing.awaitStart
import testing.dropRoutes
import testing.storeRealm
import testing.website
import java.util.concurrent.TimeUnit

/**
 * The website pages as the navigation host shows them (WebCommon.Screen, and a personalised item's
 * page): the page's view model from App's Koin modules in the store realm's scope, and the page it
 * loads into its web view.
 */
@RunWith(RobolectricTestRunner::class)
class WebPageContentTest : StartedAppTest() {
    @After
    fun stop() = dropRoutes()

    private fun show(content: @androidx.compose.runtime.Composable (NavigationManager) -> Unit): WebView {
        ShadowChoreographer.setPaused(true)
        // The realm's routes give the website's base URL.
        val scope = storeRealm(website)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { KoinScope({ scope }) { content(scope.get()) } }
        repeat(20) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        return webView(activity.window.decorView)!!
    }

    @Test
    fun anUnhandledLinkOpensAsItsPage() {
        val link = "https://shop.example/stores/leeds"
        val web = show { UnhandledRouteContent(Modifier, it)(Screen.UnhandledUniversalRoute(url = link)) }
        assertEquals(link, shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun myAccountOpensTheWebsitesAccountPages() {
        val web = show { MyAccountContent(Modifier, it)(Screen.MyAccount()) }
        assertEquals("https://shop.example/account/app", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun aPersonalisedItemOpensItsPageAndWhatThePageAddsReachesTheBag() {
        // The classic API (the bag's AddCustomItem) on this machine.
        val posted = java.util.concurrent.ConcurrentLinkedQueue<String>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                posted += exchange.requestURI.path + " " + exchange.requestBody.readBytes().decodeToString()
                exchange.sendResponseHeaders(500, -1)
                exchange.close()
            }
            start()
        }
        awaitStart()
        val defaultNetworks = AppControlState.requestState
        try {
            val base = BaseUrls.DEFAULT.copy(classic = AppUrl("http://127.0.0.1:${server.address.port}/api/"))
            AppControlState.requestState = NetworkBuilder("test", base, "", "en", null, Json, KtorNetworkDebugger(), null)
            val item = Screen.PersonalisedItem(url = "https://personalise.example/item/123456", uuid = "123456", option = "01")
            val web = show { PersonalisedItemContent(Modifier, it)(item) }
            assertEquals(item.url, shadowOf(web).lastLoadedUrl)
            val bridge = shadowOf(web).getJavascriptInterface("AndroidBridge") as WebMessageBridge
            bridge.transferWebEventToApp("addToCart", """{"items":[{"sku":"123456","quantity":1,"price":25.0,"delivery_details":{"name":"Sam","postcode":"LS1 1AA","date":"24/12/2026"}}]}""")
            val added = { posted.firstOrNull { it.substringBefore(' ').endsWith("/AddCustomItem") } }
            repeat(100) { if (added() == null) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(20) } }
            val request = added() ?: posted.toString()
            assertTrue(request, "\"itemId\":\"123456\"" in request)
            assertTrue(request, request.contains("\"postcode\":\"LS1 1AA\""))
        } finally {
            AppControlState.requestState = defaultNetworks
            server.stop(0)
        }
    }
}
