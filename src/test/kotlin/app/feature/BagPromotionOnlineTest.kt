package app.feature

import app.appcontrol.AppControlState
import appcontrol.FeatureFlags
import com.sun.net.httpserver.HttpServer
import navigation3.NavigationManager
import navigation3.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import testing.click
import testing.endOnlineStart
import testing.waitFor

/**
 * A free-gift promotion on a bag line, in the app as it starts online in the UK: the bag's
 * potential free-gift promotion for the line's item and option shows its message on the line, and
 * the line's Offer opens the promotion's link (a product list).
 */
@RunWith(RobolectricTestRunner::class)
class BagPromotionOnlineTest {
    private lateinit var server: HttpServer
    private val local get() = "http://127.0.0.1:${server.address.port}"
    private val networkInForce = AppControlState.requestState
    private val bag get() = """{"Bag":{"ItemCount":1,"Items":[{"ItemID":7,"ItemNumber":"123456","OptionNo":"04",""" +
        """"Description":"Blue Linen Shirt","SizeDescription":"M","Quantity":1,"Price":20.0,"CanOrder":true}],""" +
        """"PotentialFreeGiftPromotions":[{"PromotionCode":"FG1","ItemsNumberOption":["123-45604"],""" +
        """"PromotionURL":"$local/shop/free-gift","DisplayMessage":"Spend £30 for a free tote"}]}}"""

    @After
    fun stop() {
        endOnlineStart(server, networkInForce)
    }

    @Test
    fun theLinesPromotionShowsItsMessageAndOfferOpensItsLink() {
        server = testing.localServer { exchange -> bagSite(local, exchange.requestURI.rawPath, bag) }
        val controller = openBagTab(local)
        val shown = waitFor(controller, "Spend £30 for a free tote")
        assertTrue("$shown", "Blue Linen Shirt" in shown && "Offer" in shown)

        click(controller.get().window.decorView, "Offer")
        val navigation = GlobalContext.get().getOrCreateScope(FeatureFlags.getRealmOrDefault().name, named("storeRealm")).get<NavigationManager>()
        val top = { navigation.backStacks.value.getValue(navigation.currentTab.value).last() }
        waitFor(controller, "(no such text)") { top() is Screen.ProductListScreen }
        assertEquals("/shop/free-gift", (top() as Screen.ProductListScreen).criteriaUrl)
    }
}
