package app.feature

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.appcontrol.AppControlState
import app.models.Country
import app.session.AppSessionState
import com.sun.net.httpserver.HttpServer
import navigation3.NavigationManager
import navigation3.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import testing.endOnlineStart
import testing.waitFor
import uk.co.welnevio.android.MainActivity

/**
 * The promo code / e-PIN entry from the app's start: a VIEW intent with the shop's `/epin` link
 * starts MainActivity, the link from outside the app goes through the store's URL router
 * (PinMatcher, DeeplinkOnlyRouteHandler) and the entry opens on the current tab.
 */
@RunWith(RobolectricTestRunner::class)
class EpinFromDeepLinkTest {
    private val server: HttpServer = testing.ukCountryServer()
    private val local get() = "http://127.0.0.1:${server.address.port}"
    private val networkInForce = AppControlState.requestState

    @After
    fun stop() {
        endOnlineStart(server, networkInForce)
        testing.forgetCountry()
    }

    @Test
    fun anEpinLinkOpensThePromoCodeEntry() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        testing.goOnline()
        testing.countryDataFrom(local)
        // A country is chosen, AppControl has applied its configuration and the session is ready.
        AppControlState.country.value = Country.empty.copy(countryCodeAlpha2 = "gb")
        AppControlState.setChanged(true)
        AppControlState.setReady(true)
        AppSessionState.setSessionReady(true)

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/epin")).setPackage(app.packageName)
        intent.setClassName(app, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val shown = waitFor(controller, "Redeem a promo code or e-PIN")

        assertTrue(shown.toString(), "Redeem a promo code or e-PIN" in shown)
        val navigation = controller.get().viewModel.getCurrentScopeStorage().get<NavigationManager>()
        assertEquals(Screen.Epin(), navigation.backStacks.value.getValue(navigation.currentTab.value).last())
    }
}
