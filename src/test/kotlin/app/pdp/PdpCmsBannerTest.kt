package app.pdp

import androidx.test.core.app.ApplicationProvider
import app.appcontrol.AppControlState
import app.di16.AppModules
import app.network3.BaseUrls
import app.network3.NetworkBuilder
import app.pdp.state2.AccordionState
import app.url.AppUrl
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import uk.co.welnevio.android.App

/**
 * The PDP's CMS accordion banner through App's Koin graph: the style's banner id names a CMS page
 * (a server on this machine), whose accordion placements (and no others) become the banner; with
 * no calculations the banner has none and its payment placeholders stay.
 */
@RunWith(RobolectricTestRunner::class)
class PdpCmsBannerTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val oldRequestState = AppControlState.requestState

    private val page = """
        {"version": "1", "data": {"externalPageId": "banner-7", "title": "Banner", "lastChangedTimestamp": 1,
          "locale": "en-GB", "placements": [
            {"name": "ClosedAccordion", "content": [{"type": "collection", "contentId": "closed", "items": [{"type": "teaser", "contentId": "c1", "teaserTextPlain": "Pay monthly"}]}]},
            {"name": "AccordionBody", "content": [{"type": "collection", "contentId": "body", "items": [{"type": "teaser", "contentId": "b1", "teaserTextPlain": "From {NextPay-Monthly} a month"}]}]},
            {"name": "main", "content": [{"type": "collection", "contentId": "other", "items": [{"type": "teaser", "contentId": "o1", "teaserTextPlain": "Elsewhere"}]}]}
          ]}}"""

    @After
    fun stop() {
        stopKoin()
        server.stop(0)
        AppControlState.requestState = oldRequestState
    }

    @Test
    fun theStylesBannerIdLoadsItsAccordionFromTheCms() {
        val requested = mutableListOf<String>()
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.rawPath
            synchronized(requested) { requested += path }
            val body = (if (path.endsWith("/page/banner-7")) page else "not found").toByteArray()
            exchange.sendResponseHeaders(if (path.endsWith("/page/banner-7")) 200 else 404, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        AppControlState.requestState = NetworkBuilder(
            "test", BaseUrls.DEFAULT.copy(cms = AppUrl("http://127.0.0.1:${server.address.port}/")), "", "en", null, Json, accessHeader = null,
        )
        ApplicationProvider.getApplicationContext<App>()
        val koin = GlobalContext.get()
        koin.loadModules(AppModules.storeModule + AppModules.modules, allowOverride = true)
        val banner = koin.getOrCreateScope("next", named("storeRealm")).get<CmsBannerContract>()

        runBlocking { banner.fetchCmsBanner("BANNER-7", "25.0") }

        val state = banner.getAccordionUiState().value
        state as AccordionState.Success
        assertEquals(listOf("closed"), state.accordionPlacements.headerClosed!!.contentModules.map { it.id })
        assertNull(state.accordionPlacements.headerOpen)
        assertNull(state.calculations)
        assertEquals("body,closed", banner.getBannerIds())
        assertEquals(1, requested.size)
    }
}
