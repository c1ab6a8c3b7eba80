package app.feature

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.appcontrol.AppControlState
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.endOnlineStart
import testing.nodes
import testing.waitFor

/**
 * The bag's credit banner, in the app as it starts online in the UK with the banner's setting on:
 * the bag asks Rendavo's decision service (this machine) for the shopping bag's banner, with the
 * bag's lines, and shows the banner image it answers with at the top of the bag.
 */
@RunWith(RobolectricTestRunner::class)
class BagCreditBannerOnlineTest {
    private lateinit var server: HttpServer
    private val local get() = "http://127.0.0.1:${server.address.port}"
    private val decisions: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()
    private val networkInForce = AppControlState.requestState
    private val bag = """{"Bag":{"ItemCount":1,"Items":[{"ItemID":7,"ItemNumber":"123456","OptionNo":"04",""" +
        """"Description":"Blue Linen Shirt","Quantity":1,"Price":20.0,"CanOrder":true}]}}"""
    private val banner get() = """{"meta": {"code": 200, "rendavoId": "r-1"}, "data": {"responses": [{"requestId": "q",""" +
        """"actions": [{"component": "credit", "json": {"imageURL": "$local/credit.png"}}]}]}}"""

    @After
    fun stop() {
        LDClient.get()?.setFlag("app.shoppingbagcreditbanners.is-enabled", LDValue.of(false))
        endOnlineStart(server, networkInForce)
    }

    @Test
    fun theBagShowsTheBannerThatRendavoAnswersWith() {
        server = testing.localServer { exchange ->
            val path = exchange.requestURI.rawPath
            if (path.endsWith("/decide/shop")) {
                decisions += exchange.requestBody.readBytes().decodeToString()
                200 to banner
            } else bagSite(local, path, bag)
        }
        LDClient.init().setFlag("app.shoppingbagcreditbanners.is-enabled", LDValue.of(true))
        LDClient.init().setFlag("intelrecspresentersettings.monetatesettings.api-url", LDValue.of("$local/api/engine/v1/decide/shop"))
        val controller = openBagTab(local)
        val root = controller.get().window.decorView
        val tags = { nodes(root).mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) } }
        waitFor(controller, "(no such text)") { "credit_banner" in tags() }

        assertTrue("${tags()} $decisions", "credit_banner" in tags())
        assertTrue("$decisions", decisions.any { "\"pageType\":\"shoppingBag\"" in it && "\"cartLines\":[{" in it })
    }
}
