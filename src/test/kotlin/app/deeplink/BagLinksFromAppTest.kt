package app.deeplink

import app.appcontrol.AppControlState
import app.feature.bagSite
import app.route.UrlRouter
import appcontrol.FeatureFlags
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import navigation.tabs.Tab
import navigation3.NavigationManager
import navigation3.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import testing.endOnlineStart
import testing.logLine
import testing.waitFor

/**
 * The bag's links in the started app (ShoppingBagUrlParser among the store realm's link parsers): a
 * shopping bag link opens the Bag tab, and an add-to-bag link posts its items to the bag in one request.
 */
@RunWith(RobolectricTestRunner::class)
class BagLinksFromAppTest {
    private lateinit var server: HttpServer
    private val requests = java.util.concurrent.CopyOnWriteArrayList<String>()
    private val networkInForce = AppControlState.requestState

    @After
    fun stop() {
        endOnlineStart(server, networkInForce)
    }

    @Test
    fun aBagLinkOpensTheBagTabAndAnAddToBagLinkPostsItsItems() {
        server = testing.localServer { exchange ->
            synchronized(requests) { requests += exchange.logLine() }
            bagSite("http://127.0.0.1:${server.address.port}", exchange.requestURI.rawPath, """{"Bag":{"ItemCount":0,"Items":[]}}""")
        }
        testing.countryDataFrom("http://127.0.0.1:${server.address.port}")
        val controller = testing.launchOnlineInUk()
        waitFor(controller, "Home")
        val scope = GlobalContext.get().getScope(FeatureFlags.getRealmOrDefault().name)
        val navigation = scope.get<NavigationManager>()
        val router = scope.get<UrlRouter>()

        runBlocking { router.process("https://www.retailer.example/en-GB/shoppingbag", null, true) }
        assertEquals(Tab.ShoppingBag, navigation.currentTab.value)
        assertTrue(navigation.backStacks.value.getValue(Tab.ShoppingBag).last() is Screen.ShoppingBag)

        runBlocking { router.process("https://add-to-bag.retailer.example/?items=123456:04:2,654321:01", null, true) }
        val posts = synchronized(requests) { requests.filter { it.startsWith("POST ") && "/bag " in it } }
        assertEquals(requests.toString(), 1, posts.size)
        assertTrue(posts[0], """"ItemNumber":"123456","OptionNumber":"04","Quantity":2""" in posts[0])
        assertTrue(posts[0], """"ItemNumber":"654321","OptionNumber":"01","Quantity":1""" in posts[0])
    }
}
