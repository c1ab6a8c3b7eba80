package app.recommendations

import app.appcontrol.AppControlState
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import java.util.concurrent.CopyOnWriteArrayList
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
 * The bag's recommendation carousel in the started app: with recommendations on, opening the Bag
 * tab with a line in the bag asks Rendavo (the default source, its api-url on this machine) for the
 * bag's lists, and the bag shows the titled list under its lines (a tall screen, so that the bag's
 * lazy list lays that last row out).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class BagCarouselFromStartTest {
    private val bag = """{"Bag":{"ItemCount":1,"Items":[{"ItemID":7,"ItemNumber":"123456","OptionNo":"04",""" +
        """"Description":"Blue Linen Shirt","SizeDescription":"M","Quantity":1,"Price":20.0,"CanOrder":true}]}}"""
    private val rendavo = """{"meta": {"code": 200, "rendavoId": "r-1"}, "data": {"responses": [{"requestId": "q", "actions": [
        {"component": "c1", "json": {"titles": [{"component": "c1", "text": "You may also like"}]}},
        {"component": "c1", "items": [{"title": "Green Scarf", "price": 9.0, "imageLink": "i.jpg", "itemGroupId": "654321", "link": "/s/654321"}]}]}]}}"""
    private val decisions = CopyOnWriteArrayList<String>()
    private val server: com.sun.net.httpserver.HttpServer = testing.localServer { exchange ->
        val path = exchange.requestURI.rawPath
        if (path.endsWith("/decide/shop")) {
            decisions += exchange.requestBody.readBytes().decodeToString()
            200 to rendavo
        } else app.feature.bagSite(local, path, bag)
    }
    private val local get() = "http://127.0.0.1:${server.address.port}"
    private val networkInForce = AppControlState.requestState

    @After
    fun stop() {
        endOnlineStart(server, networkInForce)
        LDClient.get()?.close()
    }

    @Test
    fun theBagTabShowsTheBagsRecommendationsUnderItsLines() {
        LDClient.init().setFlag("app.jalvivo.is-enabled", LDValue.of(true))
        LDClient.init().setFlag("intelrecspresentersettings.monetatesettings.api-url", LDValue.of("$local/api/engine/v1/decide/shop"))
        testing.countryDataFrom(local)
        val controller = testing.launchOnlineInUk()
        waitFor(controller, "Bag")
        click(controller.get().window.decorView, "Bag")

        val shown = waitFor(controller, "Green Scarf") { "You may also like" in testing.texts(controller.get().window.decorView) }
        assertTrue("$shown $decisions", "Blue Linen Shirt" in shown && "You may also like" in shown)
        assertTrue(decisions.toString(), decisions.any { "\"pageType\":\"shoppingBag\"" in it })
    }
}
