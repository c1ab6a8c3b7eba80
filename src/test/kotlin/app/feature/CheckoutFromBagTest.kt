package app.feature

import app.appcontrol.AppControlState
import app.network3.BaseUrls
import app.url.AppUrl
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.click
import testing.dropRoutes
import testing.endOnlineStart
import testing.useRoutes
import testing.waitFor
import testing.webView

/**
 * The checkout from the bag, in the app as it starts online in the UK: the Bag tab's Checkout button
 * opens the checkout screen, whose web view loads the website's app checkout (this machine).
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutFromBagTest {
    private lateinit var server: HttpServer
    private val local get() = "http://127.0.0.1:${server.address.port}"
    private val networkInForce = AppControlState.requestState
    private val bag = """{"Bag":{"ItemCount":1,"Items":[{"ItemID":7,"ItemNumber":"123456","OptionNo":"04",""" +
        """"Description":"Blue Linen Shirt","SizeDescription":"M","Quantity":1,"Price":20.0,"CanOrder":true}]}}"""

    @After
    fun stop() {
        dropRoutes()
        endOnlineStart(server, networkInForce)
    }

    @Test
    fun theBagsCheckoutButtonOpensTheWebsitesAppCheckout() {
        server = testing.localServer { exchange -> bagSite(local, exchange.requestURI.rawPath, bag) }
        val controller = openBagTab(local)
        waitFor(controller, "Blue Linen Shirt")
        // The realm's routes give this machine as the website.
        useRoutes(BaseUrls.DEFAULT.copy(website = AppUrl("$local/")))

        click(controller.get().window.decorView, "CHECKOUT")
        val checkout = { webView(controller.get().window.decorView)?.let { shadowOf(it).lastLoadedUrl } }
        waitFor(controller, "(none)") { checkout() != null }
        assertEquals("$local/checkout/app", checkout())
    }
}
