package app.feature

import android.content.Intent
import android.net.Uri
import app.appcontrol.AppControlState
import app.appcontrol.FlagsStore
import app.welrazo.WelraZoSlot
import app.welrazo.WelraZoState
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.click
import testing.endOnlineStart
import testing.waitFor

/**
 * The sale-event bag in the app started online: a signed-in visitor with a shopping slot open follows
 * the sale event's shop-now link into the VIP realm, whose Bag tab shows the bag's line from the
 * country's website (this machine) through the sale event's bag view model.
 */
@RunWith(RobolectricTestRunner::class)
class SaleEventBagOnlineTest {
    private lateinit var server: HttpServer
    private val local get() = "http://127.0.0.1:${server.address.port}"
    private val requests = mutableListOf<String>()
    private val networkInForce = AppControlState.requestState
    private val bag = """{"Bag":{"ItemCount":1,"Items":[{"ItemID":7,"ItemNumber":"123456","OptionNo":"04",""" +
        """"Description":"Sale Linen Dress","SizeDescription":"12","Quantity":1,"Price":20.0,"CanOrder":true}]}}"""

    @After
    fun stop() {
        FlagsStore.boolState1.value = false
        WelraZoState.setSchedule(null)
        WelraZoState.setActiveSlot(WelraZoSlot.NO_ACTIVE_SLOT)
        AppControlState.refreshRealmState()
        endOnlineStart(server, networkInForce)
        testing.forgetCountry()
    }

    @Test
    fun theSaleEventsBagTabShowsTheBagsLine() {
        server = testing.localServer { exchange ->
            val path = exchange.requestURI.rawPath
            synchronized(requests) { requests += "${exchange.requestMethod} $path" }
            bagSite(local, path, bag)
        }
        testing.countryDataFrom(local)
        val controller = testing.launchOnlineInUk()
        testing.awaitStart()
        testing.openVipSale()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/saleeventshopnow")))
        waitFor(controller, "Return to the main store")
        assertTrue(AppControlState.isVipRealm())

        click(controller.get().window.decorView, "Bag")
        val shown = waitFor(controller, "Sale Linen Dress")

        assertTrue("$shown $requests", "Sale Linen Dress" in shown)
        assertTrue(requests.toString(), synchronized(requests) { requests.any { it.startsWith("GET ") && "/bag" in it } })
    }
}
