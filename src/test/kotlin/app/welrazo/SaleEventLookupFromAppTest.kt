package app.welrazo

import android.content.Intent
import android.net.Uri
import androidx.startup.InitializationProvider
import app.appcontrol.AppControlState
import app.appcontrol.FlagsStore
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import sessionapi.MasIdRepository
import testing.endOnlineStart
import testing.waitFor

/**
 * The sale event lookup in the app started online: the sale event service's flag is on and a visitor
 * signs in; when the app goes to the background, MainActivity's process lifecycle
 * resolves the app's WelraZo, which asks the sale event service (this machine, named by routes.json)
 * for the account's event. Its slot is open now, so back in the app the shop-now link opens the VIP sale's realm.
 */
@RunWith(RobolectricTestRunner::class)
class SaleEventLookupFromAppTest {
    private val events = """{"events":[{"eventId":7,"eventTypeCode":"VIP","startDate":"2020-01-01T00:00:00Z","endDate":"",
        "registrationStartDate":"","registrationEndDate":"","previewStartDate":"","previewEndDate":"","invitationOnly":true,
        "slots":[{"slotId":1,"startDate":"2020-01-01T10:00:00Z","endDate":"2999-01-01T00:00:00Z","slotType":1}],"configuration":{}}]}"""
    private val requests = CopyOnWriteArrayList<String>()
    private val server: com.sun.net.httpserver.HttpServer = testing.localServer { exchange ->
        val path = exchange.requestURI.rawPath
        requests += "$path?${exchange.requestURI.rawQuery}"
        when (path) {
            "/next-countryData-20260520.json" -> testing.ukCountryData(local)
            "/routes.json" -> """[{"Key":"WelraZoAdmin","ApiRoutes":[{"Title":"Live","Value":"$local/"}]}]"""
            "/event/lookup" -> events
            else -> null
        }?.let { 200 to it }
    }
    private val local get() = "http://127.0.0.1:${server.address.port}"
    private val networkInForce = AppControlState.requestState

    @After
    fun stop() {
        LDClient.get()?.setFlag("app.saleeventservice.is-enabled", LDValue.of(false))
        FlagsStore.boolState1.value = false
        WelraZoState.setSchedule(null)
        WelraZoState.setActiveSlot(WelraZoSlot.NO_ACTIVE_SLOT)
        AppControlState.refreshRealmState()
        endOnlineStart(server, networkInForce)
        testing.forgetCountry()
    }

    /** Frames run until [done] holds, for up to 20 s. */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    @Test
    fun aSignedInVisitorsOpenSlotIsLookedUpAndTheShopNowLinkOpensTheVipSale() {
        // The manifest's startup provider, which Android creates with the process (Robolectric doesn't): it starts the process lifecycle.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "uk.co.welnevio.android.androidx-startup")
        LDClient.init().setFlag("app.saleeventservice.is-enabled", LDValue.of(true))
        testing.countryDataFrom(local)
        val controller = testing.launchOnlineInUk()
        testing.awaitStart()
        // The flag's value as AppControl loads it once the flag service has answered (the stand-in never answers).
        FlagsStore.boolState1.value = true
        runBlocking { GlobalContext.get().get<MasIdRepository>().setCustomerAccountId("123") }

        controller.pause().stop()
        idleUntil { WelraZoState.isShoppingSlotActive }
        assertTrue(requests.toString(), "/event/lookup?AccountNumber=123" in requests)
        assertEquals(7, WelraZoState.currentSession?.eventID)

        controller.restart().resume()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/saleeventshopnow")))
        // The VIP realm's tabs: among them the return to the main store.
        val shown = waitFor(controller, "Return to the main store")
        assertTrue(shown.toString(), "Return to the main store" in shown)
        assertTrue(AppControlState.isVipRealm())
    }
}
