package app.feature

import app.appcontrol.AppControlState
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testing.endOnlineStart
import testing.texts
import testing.webView
import testing.clickTagged
import testing.windows
import org.robolectric.Shadows.shadowOf

/**
 * The legal pages in the started app: the app bar's settings menu row Terms & Conditions opens the
 * settings sheet on the store-front page `terms` (the website's fragment, from this machine), in a web
 * view under the row's title.
 */
@RunWith(RobolectricTestRunner::class)
class LegalPagesFromSettingsMenuTest {
    private val requested = mutableListOf<String>()
    private val server = testing.cmsHomeServer({ exchange ->
        val path = exchange.requestURI.rawPath
        synchronized(requested) { requested += path }
        if (path.startsWith("/service/fragment/next/") && "pageId=terms;" in path) "<html><body><p>Our terms of sale</p></body></html>" else null
    }) { "" }
    private val networkInForce = AppControlState.requestState

    @After
    fun stop() = endOnlineStart(server, networkInForce)

    private fun allTexts() = windows().flatMap { texts(it) }

    private fun termsPage() = windows().firstNotNullOfOrNull { webView(it) }?.let { shadowOf(it).lastLoadDataWithBaseURL?.data }

    /** Runs frames until [done] holds (twenty seconds at most). */
    private fun until(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    @Test
    fun theTermsRowOpensTheTermsPageInTheSettingsSheet() {
        testing.launchCmsHome(server)
        clickTagged("tp_appbar_settings_icon")
        clickTagged("settingMenu-menu-item-terms_conditions")
        until { termsPage() != null }

        assertTrue(allTexts().toString(), "Terms & Conditions" in allTexts())
        assertTrue(requested.toString(), termsPage().orEmpty().contains("<p>Our terms of sale</p>"))
    }
}
