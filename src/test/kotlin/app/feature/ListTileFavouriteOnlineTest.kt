package app.feature

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.api.EventRepository
import app.appcontrol.AppControlState
import app.consent.ConsentAgent
import app.consent.ConsentCategory
import app.consent.ConsentState
import app.consent.ConsentStatus
import app.debug.KtorNetworkDebugger
import app.network3.BaseUrls
import app.network3.NetworkBuilder
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import com.sun.net.httpserver.HttpServer
import consent.DeviceInfo
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import testing.awaitStart
import testing.endOnlineStart
import testing.logLine
import testing.nodes
import testing.url
import testing.waitFor
import uk.co.welnevio.android.MainActivity

/**
 * Heart buttons on the product list's tiles, in the app started online in the UK with favourites and favouriting on
 * the list switched on and consent given: a search link's list shows its tile with a heart; a tap puts the tile's
 * style on the visitor's favourites list on the server (this machine), and the heart, now filled, takes it off again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class ListTileFavouriteOnlineTest {
    private val requests: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()
    private val flags = listOf("app.favourites.is-enabled", "app.favouritingonplp.is-enabled")
    private val networkInForce = AppControlState.requestState
    private val lists = """[{"ListId":7,"ListName":"Favourites","TypeId":1,"DateUpdated":"2026-01-01","DefaultList":true,"IsAuthenticated":false}]"""
    private val results = """{"success":true,"responseCode":200,"results":{"title":"Red","pagination":{"totalItems":1,"currentPage":1,"totalPages":1},
        "styles":[{"id":"s1","styleNo":"123456","title":"Red dress","price":30.0,"variants":[{"productNo":"123-456","title":"Red dress","price":30.0}]}]}}"""
    private val server: HttpServer = testing.localServer { exchange ->
        requests += exchange.logLine()
        val path = exchange.requestURI.rawPath
        when {
            path == "/next-countryData-20260520.json" -> testing.ukCountryData(local)
            path.contains("customer/lists/metadata/lists") -> lists
            path.contains("/itemmin") -> ""
            path.contains("customer/lists") -> """{"MaximumLimit":150,"ShoppingLists":[],"ShoppingListItems":[]}"""
            path.startsWith("/api/") -> results
            else -> null
        }?.let { 200 to it }
    }
    private val local get() = "http://127.0.0.1:${server.address.port}"

    @After
    fun stop() {
        flags.forEach { LDClient.get()?.setFlag(it, LDValue.of(false)) }
        endOnlineStart(server, networkInForce)
        testing.forgetCountry()
    }

    private fun tapHeart(controller: ActivityController<MainActivity>) =
        nodes(controller.get().window.decorView).first { it.config.getOrNull(SemanticsProperties.TestTag) == "favourite_icon_button" }
            .config[SemanticsActions.OnClick].action!!.invoke()

    /** Frames run, each drawn, until [until] holds (or 20 s pass). */
    private fun settle(controller: ActivityController<MainActivity>, until: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        do waitFor(controller, "", until = { true }) while (!until() && System.currentTimeMillis() < deadline)
    }

    @Test
    fun theTilesHeartAddsTheStyleToTheFavouritesAndTakesItOff() {
        testing.countryDataFrom(local)
        flags.forEach { LDClient.init().setFlag(it, LDValue.of(true)) }
        val controller = testing.launchOnlineInUk()
        val allowed = ConsentCategory.entries.associateWith { ConsentStatus.Allowed }
        (GlobalContext.get().get<DeviceInfo>() as ConsentAgent).updateConsentState(ConsentState.Initialized(allowed))
        awaitStart()
        AppControlState.requestState = NetworkBuilder(
            "test", BaseUrls.DEFAULT.copy(welraZo = server.url(), classic = server.url(), modern = server.url()), "", "en", null, Json, KtorNetworkDebugger(), null,
        )
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/search?w=red")))
        val shown = waitFor(controller, "Red dress")
        assertTrue(shown.toString(), "Red dress" in shown)

        tapHeart(controller)
        val saved = GlobalContext.get().get<EventRepository>().dispatcher
        var frames = 0
        // The list's tiles follow the favourites: a few frames after the add, the tile's heart is filled.
        settle(controller) { requests.any { it.startsWith("POST ") && "/itemmin" in it } && saved.value.isNotEmpty() && ++frames > 3 }
        assertTrue(requests.toString(), requests.any { it.startsWith("POST ") && it.contains("customer/lists/1/7/itemmin") && it.contains("123-456") })

        tapHeart(controller)
        settle(controller) { requests.any { it.startsWith("DELETE ") } && saved.value.isEmpty() }
        assertTrue(requests.toString(), requests.any { it.startsWith("DELETE ") && it.contains("customer/lists/1/7/itemmin") && it.contains("123-456") })
        assertTrue(saved.value.toString(), saved.value.isEmpty())
    }
}
