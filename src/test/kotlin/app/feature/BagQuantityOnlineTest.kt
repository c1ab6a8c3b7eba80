package app.feature

import app.appcontrol.AppControlState
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.click
import testing.endOnlineStart
import testing.texts
import testing.waitFor
import uk.co.welnevio.android.MainActivity

/**
 * A bag line's quantity, in the app as it starts online in the UK: the line's Edit shows its
 * quantity control, "+" raises it, Update posts the line's id and new quantity, and the bag shows
 * the quantity the server answers with.
 */
@RunWith(RobolectricTestRunner::class)
class BagQuantityOnlineTest {
    private lateinit var server: HttpServer
    private val local get() = "http://127.0.0.1:${server.address.port}"
    private val posts = java.util.concurrent.CopyOnWriteArrayList<String>()
    private val networkInForce = AppControlState.requestState
    private fun bag(quantity: Int) = """{"Bag":{"ItemCount":$quantity,"Items":[{"ItemID":7,"ItemNumber":"123456","OptionNo":"04",""" +
        """"Description":"Blue Linen Shirt","SizeDescription":"M","Quantity":$quantity,"MaxQuantity":5,"CanUpdateQty":true,""" +
        """"Price":20.0,"CanOrder":true}]}}"""
    private var bag = bag(1)

    @After
    fun stop() {
        endOnlineStart(server, networkInForce)
    }

    @Test
    fun raisingTheQuantityPostsItAndTheBagShowsTheServersQuantity() {
        server = testing.localServer { exchange ->
            val path = exchange.requestURI.rawPath
            if (exchange.requestMethod == "POST" && "/bag" in path) {
                synchronized(posts) { posts += "$path ${exchange.requestBody.readBytes().decodeToString()}" }
                bag = bag(2)
            }
            bagSite(local, path, bag)
        }
        testing.countryDataFrom(local)
        val controller = testing.launchOnlineInUk()
        waitFor(controller, "Bag")
        val root = controller.get().window.decorView
        click(root, "Bag")
        waitFor(controller, "Blue Linen Shirt")

        click(root, "Edit")
        waitFor(controller, "Update")
        click(root, "+")
        waitFor(controller, "Qty: 2")
        click(root, "Update")
        // The line leaves editing once the server's bag comes back.
        val after = waitFor(controller, "(no such text)") { "Edit" in texts(root) && "Update" !in texts(root) }

        val sent = synchronized(posts) { posts.toList() }
        assertTrue("$sent", sent.size == 1 && sent[0].endsWith("/7 {\"lineItemID\":7,\"quantity\":2,\"optionNumber\":\"04\"}"))
        assertTrue("$after", "Qty: 2" in after && "Edit" in after && "Update" !in after)
    }
}
