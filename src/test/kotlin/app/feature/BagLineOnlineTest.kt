package app.feature

import testing.endOnlineStart
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsActions
import app.appcontrol.AppControlState
import com.sun.net.httpserver.HttpServer
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import testing.all
import testing.click
import testing.nodes
import testing.texts
import uk.co.welnevio.android.MainActivity

/**
 * The bag with a line in it, in the app as it starts online in the UK: the Bag tab fetches the bag
 * from the country's website (this machine), shows the line, and its Remove button deletes it.
 */
@RunWith(RobolectricTestRunner::class)
class BagLineOnlineTest {
    private lateinit var server: HttpServer
    private val local get() = "http://127.0.0.1:${server.address.port}"
    private val requests = mutableListOf<String>()
    private val networkInForce = AppControlState.requestState
    private val emptyBag = """{"Bag":{"ItemCount":0,"Items":[]}}"""
    private var bag = """{"Bag":{"ItemCount":1,"Items":[{"ItemID":7,"ItemNumber":"123456","OptionNo":"04",""" +
        """"Description":"Blue Linen Shirt","SizeDescription":"M","Quantity":1,"Price":20.0,"CanOrder":true}]}}"""

    @After
    fun stop() {
        endOnlineStart(server, networkInForce)
    }

    private fun serve() {
        server = testing.localServer { exchange ->
            val path = exchange.requestURI.rawPath
            synchronized(requests) { requests += "${exchange.requestMethod} $path" }
            if (exchange.requestMethod == "DELETE") bag = emptyBag
            when {
                path == "/next-countryData-20260520.json" -> testing.ukCountryData(local)
                path.endsWith("getsaveditems") -> "[]"
                "/bag" in path -> bag
                else -> null
            }?.let { 200 to it }
        }
        testing.countryDataFrom(local)
    }

    /** Frames run, each drawn (drawing lays out the lazy list's new rows), until [shows] is on the screen. */
    private fun waitFor(controller: ActivityController<MainActivity>, shows: String): List<String> {
        val root = controller.get().window.decorView
        val deadline = System.currentTimeMillis() + 20_000
        do {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            // While the removed row animates away, Robolectric can't allocate a vector's cached bitmap
            // (null): that frame's drawing is skipped, the next one lays out again.
            runCatching { root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))) }
            Thread.sleep(20)
        } while (shows !in texts(root) && System.currentTimeMillis() < deadline)
        return texts(root)
    }

    @Test
    fun theBagTabShowsTheLineAndItsRemoveButtonEmptiesTheBag() {
        serve()
        val controller = testing.launchOnlineInUk()
        waitFor(controller, "Bag")
        click(controller.get().window.decorView, "Bag")

        val shown = waitFor(controller, "Blue Linen Shirt")
        assertTrue("$shown $requests", "Blue Linen Shirt" in shown && "Qty: 1" in shown && "Your bag is empty" !in shown)

        // The row's Remove button (the swipe's background shows the word too, on no button).
        nodes(controller.get().window.decorView).single { it.config.contains(SemanticsActions.OnClick) && all(it).texts() == listOf("Remove") }
            .config[SemanticsActions.OnClick].action!!.invoke()
        val after = waitFor(controller, "Your bag is empty")

        assertTrue("$after $requests", "Your bag is empty" in after && "Blue Linen Shirt" !in after)
        assertTrue(requests.toString(), synchronized(requests) { requests.any { it.startsWith("DELETE ") && it.endsWith("/bag/7") } })
    }
}
