package app.feature

import app.appcontrol.AppControlState
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.click
import testing.endOnlineStart
import testing.waitFor

/**
 * The bag's free gift, in the app as it starts online in the UK: the gift line's Remove gift turns
 * the gift down on the server, and once the bag shows it turned down, Add gift puts it back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class BagFreeGiftOnlineTest {
    private lateinit var server: HttpServer
    private val local get() = "http://127.0.0.1:${server.address.port}"
    private val requests: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()
    private val networkInForce = AppControlState.requestState
    private fun bag(rejected: Boolean) = """{"Bag":{"ItemCount":2,"Items":[{"ItemID":7,"ItemNumber":"123456","OptionNo":"04",""" +
        """"Description":"Blue Linen Shirt","Quantity":1,"Price":40.0,"CanOrder":true},{"ItemID":8,"ItemNumber":"654321",""" +
        """"OptionNo":"01","Description":"Free Tote","Quantity":1,"Price":0.0,"TotalPriceFormatted":"Free",""" +
        """"IsFreeGiftItem":true,"Rejected":$rejected}]}}"""
    private var bag = bag(rejected = false)

    @After
    fun stop() {
        endOnlineStart(server, networkInForce)
    }

    @Test
    fun theGiftIsTurnedDownAndAddedBackOnTheServer() {
        server = testing.localServer { exchange ->
            val path = exchange.requestURI.rawPath
            requests += "${exchange.requestMethod} $path"
            if ("/bag/removegift/" in path) bag = bag(rejected = true)
            if ("/bag/addgift/" in path) bag = bag(rejected = false)
            bagSite(local, path, bag)
        }
        val controller = openBagTab(local)
        val root = controller.get().window.decorView
        val shown = waitFor(controller, "Remove gift")
        assertTrue("$shown", "Free Tote" in shown && "Free" in shown)

        click(root, "Remove gift")
        waitFor(controller, "Add gift")
        assertTrue("$requests", "DELETE /Order/v3/gb/en-GB///bag/removegift/8" in requests)

        click(root, "Add gift")
        val after = waitFor(controller, "Remove gift")
        assertTrue("$after $requests", "Remove gift" in after && "POST /Order/v3/gb/en-GB///bag/addgift/8" in requests)
    }
}
