package app.feature

import app.appcontrol.AppControlState
import app.pin.state.NextPayServiceApi
import appcontrol.FeatureFlags
import com.sun.net.httpserver.HttpServer
import navigation.tabs.Tab
import navigation3.NavigationManager
import navigation3.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import testing.click
import testing.endOnlineStart
import testing.waitFor

/**
 * The store app bar's Pay button in the app as it starts online in the UK (AlreZaViewModel.navigateToNextPay):
 * it refreshes the bag from the country's website (this machine); a signed-out bag opens My Account and
 * marks NextPay to open after sign-in, a signed-in one opens NextPay.
 */
@RunWith(RobolectricTestRunner::class)
class NextPayFromAppBarTest {
    private lateinit var server: HttpServer
    private val local get() = "http://127.0.0.1:${server.address.port}"
    private val networkInForce = AppControlState.requestState
    @Volatile private var signedIn = false

    @After
    fun stop() = endOnlineStart(server, networkInForce)

    @Test
    fun payOpensMyAccountSignedOutAndNextPaySignedIn() {
        server = testing.localServer { exchange ->
            bagSite(local, exchange.requestURI.rawPath, """{"Bag":{"Authenticated":$signedIn,"ItemCount":0,"Items":[]}}""")
        }
        testing.countryDataFrom(local)
        val controller = testing.launchOnlineInUk()
        val root = controller.get().window.decorView
        waitFor(controller, "Pay")
        val scope = GlobalContext.get().getScope(FeatureFlags.getRealmOrDefault().name)
        val navigation = scope.get<NavigationManager>()

        click(root, "Pay")
        waitFor(controller, "(none)") { navigation.currentTab.value != Tab.Home }
        assertEquals(Tab.Account, navigation.currentTab.value)
        assertTrue(scope.get<NextPayServiceApi>().isEnabled())

        signedIn = true
        navigation.selectTab(Tab.Home)
        waitFor(controller, "(none)") { navigation.currentTab.value == Tab.Home && "Pay" in testing.texts(root) }
        click(root, "Pay")
        waitFor(controller, "(none)") { navigation.backStacks.value[navigation.currentTab.value]?.last() is Screen.NextPay }
        val top = navigation.backStacks.value.getValue(navigation.currentTab.value).last()
        assertTrue(top.toString(), top is Screen.NextPay)
    }
}
