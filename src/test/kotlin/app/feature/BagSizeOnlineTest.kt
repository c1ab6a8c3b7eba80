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

/**
 * A bag line's size, in the app as it starts online in the UK: the line's Edit fetches the item's
 * stock options and offers each size with its stock text, picking one and Update posts the line
 * with the size's option number, and the bag shows the size the server answers with.
 */
@RunWith(RobolectricTestRunner::class)
class BagSizeOnlineTest {
    private lateinit var server: HttpServer
    private val local get() = "http://127.0.0.1:${server.address.port}"
    private val posts = java.util.concurrent.CopyOnWriteArrayList<String>()
    private val networkInForce = AppControlState.requestState
    private fun bag(option: String, size: String) = """{"Bag":{"ItemCount":1,"Items":[{"ItemID":7,"ItemNumber":"123456",""" +
        """"OptionNo":"$option","Description":"Blue Linen Shirt","SizeDescription":"$size","Quantity":1,"MaxQuantity":5,""" +
        """"CanUpdateSize":true,"CanUpdateQty":true,"Price":20.0,"CanOrder":true}]}}"""
    private var bag = bag("04", "M")
    private fun option(number: String, name: String, status: String, text: String) = """{"Stock":{"Status":"$status","Text":"$text"},""" +
        """"OptionNumber":"$number","Name":"$name","Price":"20","IsDiscounted":false,"MarkdownType":""}"""
    private val stock = """{"ItemOptionInfo":{"ItemNumber":"123456","StyleName":"Shirt","IsComingSoon":false,""" +
        """"IsComingSoonEnabled":false,"Options":[${option("04", "M", "InStock", "In stock")},""" +
        """${option("05", "L", "LowStock", "Only 2 left")}]}}"""

    @After
    fun stop() {
        endOnlineStart(server, networkInForce)
    }

    @Test
    fun pickingASizePostsItsOptionAndTheBagShowsTheServersSize() {
        server = testing.localServer { exchange ->
            val path = exchange.requestURI.rawPath
            if (exchange.requestMethod == "POST" && "/bag" in path) {
                synchronized(posts) { posts += "$path ${exchange.requestBody.readBytes().decodeToString()}" }
                bag = bag("05", "L")
            }
            if (path.endsWith("/stockoptions")) 200 to stock else bagSite(local, path, bag)
        }
        val controller = openBagTab(local)
        val root = controller.get().window.decorView
        waitFor(controller, "Blue Linen Shirt")

        click(root, "Edit")
        val sizes = waitFor(controller, "L - Only 2 left")
        assertTrue("$sizes", "M" in sizes)
        click(root, "L - Only 2 left")
        waitFor(controller, "L")
        click(root, "Update")
        val after = waitFor(controller, "(no such text)") { "Edit" in texts(root) && "Update" !in texts(root) }

        val sent = synchronized(posts) { posts.toList() }
        assertTrue("$sent", sent.size == 1 && sent[0].endsWith("/7 {\"lineItemID\":7,\"quantity\":1,\"optionNumber\":\"05\"}"))
        assertTrue("$after", "L" in after && "M" !in after)
    }
}
