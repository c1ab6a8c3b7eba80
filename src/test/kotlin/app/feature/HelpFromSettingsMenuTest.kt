package app.feature

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.appcontrol.AppControlState
import app.network3.BaseUrls
import app.url.AppUrl
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.clickTagged
import testing.dropRoutes
import testing.endOnlineStart
import testing.useRoutes
import testing.waitFor
import testing.windows

/**
 * The help centre in the app as it starts online in the UK: the app bar's settings menu row Help
 * sends the realm's help centre (Zendesk) address through the store's URL router, which opens the
 * help screen on it.
 */
@RunWith(RobolectricTestRunner::class)
class HelpFromSettingsMenuTest {
    private val server: HttpServer = testing.ukCountryServer()
    private val local get() = "http://127.0.0.1:${server.address.port}"
    private val networkInForce = AppControlState.requestState

    @After
    fun stop() {
        dropRoutes()
        endOnlineStart(server, networkInForce)
    }

    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun loaded() = windows().flatMap { webViews(it) }.mapNotNull { shadowOf(it).lastLoadedUrl }

    @Test
    fun theHelpRowOpensTheRealmsHelpCentre() {
        testing.countryDataFrom(local)
        val controller = testing.launchOnlineInUk()
        waitFor(controller, "Home")
        // The realm's routes give the help centre's (Zendesk) base URL.
        useRoutes(BaseUrls.DEFAULT.copy(zendesk = AppUrl("https://help.example/hc/en-gb")))

        clickTagged("tp_appbar_settings_icon")
        clickTagged("settingMenu-menu-item-help")
        waitFor(controller, "(none)") { "https://help.example/hc/en-gb" in loaded() }
        assertTrue(loaded().toString(), "https://help.example/hc/en-gb" in loaded())
    }
}
