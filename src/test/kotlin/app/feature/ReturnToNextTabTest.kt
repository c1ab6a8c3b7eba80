package app.feature

import app.appcontrol.AppControlState
import app.models.CardType
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.RobolectricTestRunner
import testing.click
import testing.nodes
import testing.endOnlineStart
import testing.waitFor

/**
 * The brand switch in the app started online in the UK: once the store enters the VIP realm (as a
 * sale event's link does), its tab bar holds the Return tab in place of Home, and a click on it takes
 * the store back to the default realm, whose tabs show again. The home page's app bar shows the brand's logo.
 */
@RunWith(RobolectricTestRunner::class)
class ReturnToNextTabTest {
    private val server: com.sun.net.httpserver.HttpServer = testing.ukCountryServer()
    private val local get() = "http://127.0.0.1:${server.address.port}"
    private val networkInForce = AppControlState.requestState

    @After
    fun stop() {
        AppControlState.refreshRealmState()
        endOnlineStart(server, networkInForce)
    }

    @Test
    fun theVipRealmsReturnTabTakesTheStoreBackToTheDefaultRealm() {
        testing.countryDataFrom(local)
        val controller = testing.launchOnlineInUk()
        val root = controller.get().window.decorView
        val logo = { nodes(root).any { "Welnevio logo" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }
        waitFor(controller, "Home", logo)
        assertTrue(logo())

        AppControlState.setActiveRealm(CardType.vip)
        val vip = waitFor(controller, "Return to the main store")
        assertTrue(vip.toString(), "Return to the main store" in vip && "Home" !in vip)

        click(controller.get().window.decorView, "Return to the main store")
        val next = waitFor(controller, "Home")
        assertFalse(AppControlState.isVipRealm())
        assertTrue(next.toString(), "Home" in next && "Return to the main store" !in next)
        // The default realm's home page shows again with its bar, not the Search tab's screen.
        waitFor(controller, "Welnevio logo", logo)
        assertTrue(logo())
        assertFalse(nodes(root).any { it.config.getOrNull(SemanticsProperties.TestTag) == "SEARCH_SCREEN" })
    }
}
