package app.feature

import testing.endOnlineStart
import androidx.compose.ui.semantics.SemanticsActions
import app.appcontrol.AppControlState
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.all
import testing.click
import testing.waitFor
import testing.nodes
import testing.texts
import uk.co.welnevio.android.MainActivity

/**
 * The bag with a line in it, in the app as it starts online in the UK: the Bag tab fetches the bag
 * from the country's website (this machine), shows the line, and its Remove button deletes it.
 */
@RunWith(RobolectricTestRunner::class)
class BagLineOnlineTest {
    private lateinit var server: HttpServer
    private val local get() = "http://127.0.0.1:${server.address.port}"
    private val requests = mutableListOf<String>()
    private val networkInForce = AppControlState.requestState
    private val emptyBag = """{"Bag":{"ItemCount":0,"Items":[]}}"""
    private var bag = """{"Bag":{"ItemCount":1,"Items":[{"ItemID":7,"ItemNumber":"123456","OptionNo":"04",""" +
        """"Description":"Blue Linen Shirt","SizeDescription":"M","Quantity":1,"Price":20.0,"CanOrder":true}]}}"""

    @After
    fun stop() {
        endOnlineStart(server, networkInForce)
    }

    private fun serve() {
        server = testing.localServer { exchange ->
            val path = exchange.requestURI.rawPath
            synchronized(requests) { requests += "${exchange.requestMethod} $path" }
            if (exchange.requestMethod == "DELETE") bag = emptyBag
            bagSite(local, path, bag)
        }
        testing.countryDataFrom(local)
    }

    @Test
    fun theBagTabShowsTheLineAndItsRemoveButtonEmptiesTheBag() {
        serve()
        val controller = testing.launchOnlineInUk()
        waitFor(controller, "Bag")
        click(controller.get().window.decorView, "Bag")

        val shown = waitFor(controller, "Blue Linen Shirt")
        assertTrue("$shown $requests", "Blue Linen Shirt" in shown && "Qty: 1" in shown && "Your bag is empty" !in shown)

        // The row's Remove button (the swipe's background shows the word too, on no button).
        nodes(controller.get().window.decorView).single { it.config.contains(SemanticsActions.OnClick) && all(it).texts() == listOf("Remove") }
            .config[SemanticsActions.OnClick].action!!.invoke()
        val after = waitFor(controller, "Your bag is empty")

        assertTrue("$after $requests", "Your bag is empty" in after && "Blue Linen Shirt" !in after)
        assertTrue(requests.toString(), synchronized(requests) { requests.any { it.startsWith("DELETE ") && it.endsWith("/bag/7") } })
    }
}

/** The country's website of the bag tests: its country data, an empty saved list and [bag] on every bag path. */
internal fun bagSite(local: String, path: String, bag: String) = when {
    path == "/next-countryData-20260520.json" -> testing.ukCountryData(local)
    path.endsWith("getsaveditems") -> "[]"
    "/bag" in path -> bag
    else -> null
}?.let { 200 to it }

/** Starts the app online in the UK, its website [local] (with consent given when [consent]), and opens the Bag tab. */
internal fun openBagTab(local: String, consent: Boolean = false): org.robolectric.android.controller.ActivityController<MainActivity> {
    testing.countryDataFrom(local)
    val controller = testing.launchOnlineInUk()
    if (consent) (org.koin.core.context.GlobalContext.get().get<consent.DeviceInfo>() as app.consent.ConsentAgent).updateConsentState(
        app.consent.ConsentState.Initialized(app.consent.ConsentCategory.entries.associateWith { app.consent.ConsentStatus.Allowed })
    )
    waitFor(controller, "Bag")
    click(controller.get().window.decorView, "Bag")
    return controller
}
