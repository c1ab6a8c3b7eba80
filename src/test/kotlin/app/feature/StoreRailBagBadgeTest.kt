package app.feature

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.appcontrol.AppControlState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.all
import testing.click
import testing.endOnlineStart
import testing.nodes
import testing.texts
import testing.waitFor

/**
 * The store on a large screen, in the app started online in the UK: the tabs stand in the
 * navigation rail (one above the other), and once the bag has loaded (a line of two, from the
 * country's website on this machine) the Bag tab's badge shows the bag's item count. The bag's
 * checkout, a screen without the tabs, hides the rail.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w840dp-h1000dp")
class StoreRailBagBadgeTest {
    private val bag = """{"Bag":{"ItemCount":2,"Items":[{"ItemID":7,"ItemNumber":"123456","OptionNo":"04",""" +
        """"Description":"Blue Linen Shirt","SizeDescription":"M","Quantity":2,"Price":20.0,"CanOrder":true}]}}"""
    private val server: com.sun.net.httpserver.HttpServer = testing.localServer { exchange -> bagSite(local, exchange.requestURI.rawPath, bag) }
    private val local get() = "http://127.0.0.1:${server.address.port}"
    private val networkInForce = AppControlState.requestState

    @After
    fun stop() = endOnlineStart(server, networkInForce)

    @Test
    fun theTabsStandInTheRailAndTheBagTabShowsTheBagsCount() {
        testing.countryDataFrom(local)
        val controller = testing.launchOnlineInUk()
        val root = controller.get().window.decorView
        waitFor(controller, "Bag")
        val tab = { title: String -> nodes(root).first { it.config.getOrNull(SemanticsProperties.TestTag) == "tab_$title" } }
        val left = { node: SemanticsNode -> node.boundsInRoot.left }
        assertEquals(left(tab("Home")), left(tab("Bag")))
        assertTrue(tab("Bag").boundsInRoot.top > tab("Home").boundsInRoot.top)

        click(root, "Bag")
        waitFor(controller, "Blue Linen Shirt") { "2" in all(tab("Bag")).texts() }
        assertTrue(texts(root).toString(), "2" in all(tab("Bag")).texts())

        click(root, "CHECKOUT")
        val tabs = { nodes(root).count { it.config.getOrNull(SemanticsProperties.TestTag).orEmpty().startsWith("tab_") } }
        waitFor(controller, "no tabs") { tabs() == 0 }
        assertEquals(texts(root).toString(), 0, tabs())
    }
}
