package app.feature

import app.appcontrol.AppControlState
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.click
import testing.endOnlineStart
import testing.logLine
import testing.texts
import testing.waitFor

/**
 * Save for later, in the app as it starts online in the UK, consent given and the feature on: a bag
 * line's Save for later stores it on the saved list and takes it out of the bag, and the saved
 * row's Move to bag adds it back to the bag and takes it off the list.
 */
@RunWith(RobolectricTestRunner::class)
class SaveForLaterOnlineTest {
    private lateinit var server: HttpServer
    private val local get() = "http://127.0.0.1:${server.address.port}"
    private val requests: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()
    private val networkInForce = AppControlState.requestState
    private val line = """{"ItemID":7,"ItemNumber":"123456","OptionNo":"04","Description":"Blue Linen Shirt","SizeDescription":"M",""" +
        """"Quantity":1,"Price":20.0,"CanOrder":true,"CanSaveForLater":true}"""
    private var bag = """{"Bag":{"ItemCount":1,"Items":[$line]}}"""
    private var saved = "[]"
    private val savedLine = """[{"ItemId":"31","ItemNumber":"123456","OptionCode":"04","ItemDescription":"Blue Linen Shirt",""" +
        """"SizeDescription":"M","FormattedPrice":"£20","Price":20.0}]"""

    @After
    fun stop() {
        LDClient.get()?.setFlag("app.savedforlater.is-enabled", LDValue.of(false))
        endOnlineStart(server, networkInForce)
    }

    @Test
    fun aLineSavedForLaterLeavesTheBagAndMovesBackToIt() {
        server = testing.localServer { exchange ->
            val path = exchange.requestURI.rawPath
            val request = exchange.logLine()
            requests += request
            when {
                path.endsWith("/addSavedItem") -> saved = savedLine
                path.endsWith("/removeSavedItem") -> saved = "[]"
                exchange.requestMethod == "DELETE" && "/bag" in path -> bag = """{"Bag":{"ItemCount":0,"Items":[]}}"""
                exchange.requestMethod == "POST" && "/bag" in path -> bag = """{"Bag":{"ItemCount":1,"Items":[$line]}}"""
            }
            if ("SavedItem" in path || path.endsWith("getsaveditems")) 200 to saved else bagSite(local, path, bag)
        }
        LDClient.init().setFlag("app.savedforlater.is-enabled", LDValue.of(true))
        val controller = openBagTab(local, consent = true)
        val root = controller.get().window.decorView
        waitFor(controller, "Save for later")

        click(root, "Save for later")
        val afterSave = waitFor(controller, "Move to bag")
        assertTrue("$afterSave $requests", "Move to bag" in afterSave && "Edit" !in afterSave && "Blue Linen Shirt" in afterSave)
        assertTrue("$requests", requests.any { it.startsWith("POST ") && it.contains("/addSavedItem ") && "\"OptionCode\":\"04\"" in it })
        assertTrue("$requests", requests.any { it.startsWith("DELETE ") && it.contains("/bag/7") })

        click(root, "Move to bag")
        val afterMove = waitFor(controller, "(no such text)") { "Edit" in texts(root) && "Move to bag" !in texts(root) }
        assertTrue("$afterMove $requests", "Blue Linen Shirt" in afterMove)
        assertTrue("$requests", requests.any { it.startsWith("POST ") && "/bag " in it && "123456" in it })
        assertTrue("$requests", requests.any { it.startsWith("DELETE ") && it.contains("/removeSavedItem ") && "31" in it })
    }
}
