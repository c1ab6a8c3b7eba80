package app.feature

import app.appcontrol.AppControlState
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.endOnlineStart
import testing.waitFor

/**
 * The bag's notices in the app started online in the UK: a bag holding a flowers line and a
 * personalised line shows each kind's notice above the lines, once, in the lines' order.
 */
@RunWith(RobolectricTestRunner::class)
class BagNoticeOnlineTest {
    private lateinit var server: HttpServer
    private val networkInForce = AppControlState.requestState
    private val flowers = "Flowers are delivered separately from your other items"
    private val personalised = "Personalised items can't be returned unless faulty"

    private fun line(id: Int, description: String, fulfilment: String) = """{"ItemID":$id,"ItemNumber":"12345$id","OptionNo":"0$id",""" +
        """"Description":"$description","SizeDescription":"One","Quantity":1,"Price":20.0,"CanOrder":true,"FulfilmentType":"$fulfilment"}"""

    private val bag = """{"Bag":{"ItemCount":3,"Items":[${line(1, "Tulips", "Flowers")},${line(2, "Initial Mug", "Personalised")},""" +
        """${line(3, "Roses", "Flowers")}]}}"""

    @After
    fun stop() {
        endOnlineStart(server, networkInForce)
    }

    @Test
    fun aBagWithFlowersAndPersonalisedLinesShowsEachNoticeOnce() {
        server = testing.localServer { exchange -> bagSite("http://127.0.0.1:${server.address.port}", exchange.requestURI.rawPath, bag) }
        val controller = openBagTab("http://127.0.0.1:${server.address.port}")

        // The notices and the lines come from two states that may land apart: wait for the lines too.
        waitFor(controller, "3 items")
        val shown = waitFor(controller, personalised)

        assertTrue(shown.toString(), "3 items" in shown)
        assertTrue(shown.toString(), shown.count { it == flowers } == 1 && shown.count { it == personalised } == 1)
        assertTrue(shown.toString(), shown.indexOf(flowers) < shown.indexOf(personalised))
    }
}
