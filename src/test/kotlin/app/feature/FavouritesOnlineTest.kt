package app.feature

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.appcontrol.AppControlState
import app.consent.ConsentAgent
import app.consent.ConsentCategory
import app.consent.ConsentState
import app.consent.ConsentStatus
import consent.DeviceInfo
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import testing.all
import testing.click
import testing.waitFor
import testing.endOnlineStart
import testing.logLine
import testing.nodes
import testing.texts
import uk.co.welnevio.android.MainActivity

/**
 * The favourites in the app as it starts online in the UK, consent given and the feature on: the
 * Favourites tab loads the visitor's list from the classic API (this machine) and shows its item.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
abstract class FavouritesOnlineTest {
    lateinit var server: HttpServer
    private val local get() = "http://127.0.0.1:${server.address.port}"
    val requests: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()
    private val networkInForce = AppControlState.requestState
    private val lists = """[{"ListId":7,"ListName":"Favourites","TypeId":1,"DateUpdated":"2026-01-01","DefaultList":true,"IsAuthenticated":false}]"""
    private val list = """{"MaximumLimit":150,"ShoppingLists":[],"ShoppingListItems":[{"ListId":7,"ItemNumber":"0456162","OptionCode":"-1",""" +
        """"LinkedItemNumber":"","LinkedOptionNo":"","ItemDescription":"Blue","ImageUrl":"","Price":"£12","Brand":"","LegalWarning":"",""" +
        """"Range":"","ProductName":"Blue Jeans","IsTradeable":true}]}"""
    private val style = """{"data":{"style":{"item":{"itemNumber":"0456162","options":[{"number":"1","displaySize":"S"},{"number":"2","displaySize":"M"}],
        "price":{"currencyCode":"GBP","price":{"minPrice":10.0,"maxPrice":12.0},"options":[{"optionNumber":"1","price":10.0},{"optionNumber":"2","price":12.0}]}}}}}"""
    private val stock = """{"itemNumber":"0456162","options":[{"number":"1","status":"InStock","message":""},{"number":"2","status":"InStock","message":""}]}"""

    @After
    fun stop() {
        LDClient.get()?.setFlag("app.favourites.is-enabled", LDValue.of(false))
        endOnlineStart(server, networkInForce)
    }

    /** Starts the app online in the UK, its APIs on this machine, and opens the Favourites tab. */
    fun openFavourites(): ActivityController<MainActivity> {
        server = testing.localServer { exchange ->
            requests += exchange.logLine()
            val path = exchange.requestURI.rawPath
            when {
                path == "/next-countryData-20260520.json" -> testing.ukCountryData(local)
                // The modern API (the style's sizes and stock) is this machine too.
                path == "/routes.json" -> """[{"Key":"ModernAPI","ApiRoutes":[{"Title":"Live","Value":"$local/"}]}]"""
                path.contains("customer/lists/metadata/lists") -> lists
                path.contains("/itemmin/") -> ""
                path.contains("customer/lists") -> list
                path.contains("product-aggregator") -> style
                path.contains("/stock/") -> stock
                path.endsWith("getsaveditems") -> "[]"
                "/bag" in path -> """{"Bag":{"ItemCount":0,"Items":[]}}"""
                else -> null
            }?.let { 200 to it }
        }
        testing.countryDataFrom(local)
        LDClient.init().setFlag("app.favourites.is-enabled", LDValue.of(true))
        val controller = testing.launchOnlineInUk()
        val states = ConsentCategory.entries.associateWith { ConsentStatus.Allowed }
        (GlobalContext.get().get<DeviceInfo>() as ConsentAgent).updateConsentState(ConsentState.Initialized(states))
        waitFor(controller, "Favourites")
        click(controller.get().window.decorView, "Favourites")
        return controller
    }

    /** Taps the button whose only text is [text]. */
    fun tap(controller: ActivityController<MainActivity>, text: String) =
        nodes(controller.get().window.decorView).first { it.config.contains(SemanticsActions.OnClick) && all(it).texts() == listOf(text) }
            .config[SemanticsActions.OnClick].action!!.invoke()
}

/** The list loads from the server, and a favourite's Remove takes it off the list there too. */
class FavouritesListOnlineTest : FavouritesOnlineTest() {
    @Test
    fun theTabShowsTheServersListAndRemoveDeletesTheItem() {
        val controller = openFavourites()

        val shown = waitFor(controller, "Blue Jeans")
        assertTrue("$shown $requests", "Blue Jeans" in shown && "£12" in shown)

        // The tab's loads settle first: a list that arrives after the removal would show the item again.
        var seen = -1
        var still = 0
        waitFor(controller, "", until = {
            if (requests.size == seen) still++ else { seen = requests.size; still = 0 }
            still >= 10
        })
        tap(controller, "Remove")
        val root = controller.get().window.decorView
        val after = waitFor(controller, "", until = { requests.any { it.startsWith("DELETE ") } && "Blue Jeans" !in texts(root) })
        assertTrue("$after $requests", "Blue Jeans" !in after)
        assertTrue(requests.toString(), requests.any { it.startsWith("DELETE ") && it.contains("customer/lists/1/7/itemmin/") && it.contains("/0456162/-1") })
    }
}

/**
 * Move to bag: the row's Add to bag opens the size sheet with the style's sizes from the server;
 * adding a size there puts it in the bag and takes the item off the list.
 */
class FavouritesMoveToBagOnlineTest : FavouritesOnlineTest() {
    @Test
    fun addingASizeFromTheSheetMovesTheItemToTheBag() {
        val controller = openFavourites()
        waitFor(controller, "Blue Jeans")

        tap(controller, "Add to bag")
        val sheet = waitFor(controller, "M")
        assertTrue("$sheet $requests", sheet.containsAll(listOf("S", "M")))
        click(controller.get().window.decorView, "M")
        waitFor(controller, "", until = { true })
        // The sheet's own Add to bag (the row's stays under the sheet).
        all(nodes(controller.get().window.decorView).single { it.config.getOrNull(SemanticsProperties.TestTag) == "SHEET_ADD_TO_BAG_BTN" })
            .first { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor(controller, "", until = { requests.any { it.startsWith("POST ") } && requests.any { it.startsWith("DELETE ") } })

        assertTrue(requests.toString(), requests.any { it.startsWith("POST ") && "/bag " in it && "0456162" in it && "\"OptionNumber\":\"2\"" in it })
        assertTrue(requests.toString(), requests.any { it.startsWith("DELETE ") && it.contains("/itemmin/") && it.contains("/0456162/-1") })
    }
}
