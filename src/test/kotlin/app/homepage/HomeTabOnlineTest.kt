package app.homepage

import testing.endOnlineStart
import com.sun.net.httpserver.HttpServer
import app.appcontrol.AppControlState
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The Home tab online, through App's Koin graph: the country data from this machine's CDN names
 * the CMS host of the chosen language, the launch arguments switch the native home page on, and
 * the CMS page becomes the modules on the home tab; a tapped link to the terms opens them as a
 * CMS store-front page, fetched from the website (a launch argument points it here).
 */
@RunWith(RobolectricTestRunner::class)
class HomeTabOnlineTest {
    private val requested = mutableListOf<String>()
    private val server: HttpServer = testing.cmsHomeServer({ exchange ->
        val path = exchange.requestURI.rawPath
        synchronized(requested) { requested += path }
        if (path.startsWith("/service/fragment/next/") && "pageId=terms;" in path) terms else null
    }) {
        """{"type": "collection", "contentId": "buttons", "viewtype": "ButtonListV3", "buttonListColumns": "2",
             "items": [{"type": "teaser", "contentId": "b1", "callToActionLabel": "Women", "callToActionDisabled": false, "target": "/women"},
                       {"type": "teaser", "contentId": "b2", "callToActionLabel": "Terms", "callToActionDisabled": false, "target": "https://shop.example/terms"}]},
           {"type": "collection", "contentId": "text", "items": [{"type": "teaser", "contentId": "t1", "teaserTextPlain": "Free delivery today"}]}"""
    }
    private val networkInForce = AppControlState.requestState

    private val terms = "<html><head><title>Terms</title></head><body><p>Our terms</p></body></html>"

    @After
    fun stop() {
        endOnlineStart(server, networkInForce)
    }

    @Test
    fun homeTabShowsTheCmsModulesAndATappedTermsLinkOpensItsStoreFrontPage() {
        val root = testing.launchCmsHome(server).get().window.decorView
        val texts = testing.drawnTexts(root)
        assertTrue("/cms2/api/v1/next/gb/en/page/root" in requested)
        assertTrue(texts.toString(), texts.containsAll(listOf("Women", "Terms", "Free delivery today")))

        // The terms link goes through the store's URL router to the CMS store-front page.
        testing.click(root, "Terms")
        repeat(30) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(20) }
        val page = testing.webView(root)!!
        assertTrue(shadowOf(page).lastLoadDataWithBaseURL.data.contains("<p>Our terms</p>"))
        assertEquals(1, requested.count { "pageId=terms;" in it })
    }
}
