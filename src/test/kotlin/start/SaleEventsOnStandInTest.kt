package start

import android.net.Uri
import app.appcontrol.AppControlState
import app.appcontrol.FlagsStore
import app.deeplink.VipUrlParser
import app.route.Route
import app.session.AppSessionState
import app.welrazo.WelraZoAgent
import app.welrazo.WelraZoSlot
import app.welrazo.WelraZoState
import appcontrol.FeatureFlags
import kotlinx.coroutines.runBlocking
import navigation3.NavigationManager
import navigation3.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * Sale events from the start command on the stand-in: before signing in, the shop-now link is no
 * sale link; signed in on My Account, the sale event lookup (run once the sale event agent is built,
 * here by the app settings screen) finds the account's event 7 with its booked slot open, which the
 * mega-nav shows; the slot link's page closes at once without a sale session; the shop-now link
 * switches to the VIP realm and its Return tab back.
 */
@RunWith(RobolectricTestRunner::class)
class SaleEventsOnStandInTest {
    private val run = StartRun()

    @After
    fun stop() {
        // The agent's collector of the account id outlives Koin: it ends as MainActivity ends it.
        runCatching { GlobalContext.get().get<WelraZoAgent>().cancelScope() }
        run.stop()
        FlagsStore.boolState1.value = false
        WelraZoState.setSchedule(null)
        WelraZoState.setActiveSlot(WelraZoSlot.NO_ACTIVE_SLOT)
        AppSessionState.customerAccountId.value = ""
        AppControlState.refreshRealmState()
    }

    @Test
    fun theSignedInAccountsEventShowsInTheMegaNavAndItsShopNowLinkSwitchesRealmAndBack() {
        val shopNow = "https://shop.example/saleeventshopnow"
        run.launch().steps("tap:United Kingdom;tap:Confirm;link:$shopNow")
        assertTrue(run.texts().toString(), run.texts().containsAll(listOf("[Welnevio logo]", "Linen Dresses")))
        assertFalse(AppControlState.isVipRealm())

        run.steps("tap:My Account;bridge:accountnumber=100200;bridge:authenticated=true;tap:Home;tap:Settings;tap:Settings;back;back;tap:Search")
        assertTrue(run.server!!.calls.toString(), "GET /event/lookup?AccountNumber=100200" in run.server.calls)
        assertEquals(7, WelraZoState.currentSession?.eventID)
        val texts = run.texts()
        assertEquals(texts.toString(), listOf("VIP Sale", "Women", "Men"), texts.drop(texts.indexOf("[Scan a barcode]") + 1).take(3))

        // The slot link is the sale's now, but its page finds no sale session (no silent sign-in is sent) and closes.
        val slotLink = "https://shop.example/slotmanagement"
        assertTrue(runBlocking { VipUrlParser().resolve(Uri.parse(slotLink), false) } is Route.WelraZoRoute.SlotManagementRoute)
        run.steps("link:$slotLink")
        val navigation = GlobalContext.get().getScope(FeatureFlags.getRealmOrDefault().name).get<NavigationManager>()
        assertFalse(navigation.backStacks.value.getValue(navigation.currentTab.value).last() is Screen.SlotManagementScreen)
        assertFalse(run.server.calls.toString(), run.server.calls.any { "secure/login/silent" in it })

        run.steps("link:$shopNow")
        assertTrue(AppControlState.isVipRealm())
        assertTrue(run.texts().toString(), "Return to the main store" in run.texts() && "My Account" !in run.texts())
        run.steps("tap:Return to the main store")
        assertFalse(AppControlState.isVipRealm())
        assertTrue(run.texts().toString(), run.texts().containsAll(listOf("Home", "My Account")) && "Return to the main store" !in run.texts())
    }
}
