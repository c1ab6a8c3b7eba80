package app.plp

import app.appcontrol.AppControlState
import app.appcontrol.FlagsStore
import app.route.UrlRouter
import app.welrazo.WelraZoSlot
import app.welrazo.WelraZoState
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import navigation3.NavigationManager
import navigation3.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The sale event's product list in the app started online: a signed-in visitor with a shopping slot open
 * follows the sale event's shop-now link into the VIP realm, where a search link opens the VIP realm's product list;
 * its tiles come from the site search (a server on this machine) on the sale event's search connection.
 */
@RunWith(RobolectricTestRunner::class)
class VipListInStartedAppTest : SearchInStartedApp() {
    override fun beforeLink() {
        testing.openVipSale()
    }

    @After
    fun leaveTheSale() {
        FlagsStore.boolState1.value = false
        WelraZoState.setSchedule(null)
        WelraZoState.setActiveSlot(WelraZoSlot.NO_ACTIVE_SLOT)
        AppControlState.refreshRealmState()
    }

    @Test
    fun theShopNowLinkThenASearchLinkShowsTheSaleEventsProducts() {
        val root = openSearch("https://shop.example/saleeventshopnow", shows = "Return to the main store")
        assertTrue(AppControlState.isVipRealm())
        repeat(60) { if (GlobalContext.get().getScopeOrNull("vip") == null) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        val vip = GlobalContext.get().getScope("vip")

        runBlocking { vip.get<UrlRouter>().process("/search?w=red", null, false) }
        val shown = awaitText(root, "Red dress")
        assertTrue(shown.toString(), shown.containsAll(listOf("Red dress", "Welnevio")))
        val navigation = vip.get<NavigationManager>()
        assertEquals("/search?w=red", (navigation.backStacks.value.getValue(navigation.currentTab.value).last() as Screen.ProductListScreen).criteriaUrl)
        assertEquals(listOf("/api/search"), paths)
        assertTrue(queries.toString(), queries.single().endsWith("&connection=search.vip.event7"))
    }
}
