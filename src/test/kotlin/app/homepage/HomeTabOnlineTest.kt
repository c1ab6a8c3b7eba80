package app.homepage

import testing.endOnlineStart
import com.sun.net.httpserver.HttpServer
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.appcontrol.AppControlState
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import uk.co.welnevio.android.MainActivity

/**
 * The Home tab online, through App's Koin graph: the country data from this machine's CDN names
 * the CMS host of the chosen language, the launch arguments switch the native home page on, and
 * the CMS page becomes the modules on the home tab; a tapped link to the terms opens them as a
 * CMS store-front page, fetched from the website (a launch argument points it here).
 */
@RunWith(RobolectricTestRunner::class)
class HomeTabOnlineTest {
    private val requested = mutableListOf<String>()
    private val server: HttpServer = testing.localServer { exchange ->
        val path = exchange.requestURI.rawPath
        synchronized(requested) { requested += path }
        when {
            path == "/next-countryData-20260520.json" -> countries
            path == "/cms2/api/v1/next/gb/en/page/root" -> home
            path.startsWith("/service/fragment/next/") && "pageId=terms;" in path -> terms
            else -> null
        }?.let { 200 to it }
    }
    private val local = "http://127.0.0.1:${server.address.port}"
    private val networkInForce = AppControlState.requestState

    private val countries = testing.ukCountryData(local)

    private val home = """
        {"version": "1", "data": {"externalPageId": "root", "title": "Home", "lastChangedTimestamp": 1,
          "locale": "en-GB", "placements": [{"name": "main", "content": [
            {"type": "collection", "contentId": "buttons", "viewtype": "ButtonListV3", "buttonListColumns": "2",
             "items": [{"type": "teaser", "contentId": "b1", "callToActionLabel": "Women", "callToActionDisabled": false, "target": "/women"},
                       {"type": "teaser", "contentId": "b2", "callToActionLabel": "Terms", "callToActionDisabled": false, "target": "https://shop.example/terms"}]},
            {"type": "collection", "contentId": "text", "items": [{"type": "teaser", "contentId": "t1", "teaserTextPlain": "Free delivery today"}]}
          ]}]}}"""

    private val terms = "<html><head><title>Terms</title></head><body><p>Our terms</p></body></html>"

    @Before
    fun start() {
        // AppControl fetches the country and routes data from this machine.
        testing.countryDataFrom(local)
    }

    @After
    fun stop() {
        endOnlineStart(server, networkInForce)
    }

    /** Starts the app online, picks the UK in English and passes the launch arguments. */
    private fun launchOnline(): ActivityController<MainActivity> {
        val controller = testing.launchOnlineInUk()
        val arguments = "features=enable:homepagejson,Website=$local/"
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("tpappiumtests://start/$arguments")))
        idle(40)
        return controller
    }

    @Test
    fun homeTabShowsTheCmsModulesAndATappedTermsLinkOpensItsStoreFrontPage() {
        val controller = launchOnline()
        val texts = texts(controller)
        assertTrue("/cms2/api/v1/next/gb/en/page/root" in requested)
        assertTrue(texts.toString(), texts.containsAll(listOf("Women", "Terms", "Free delivery today")))

        // The terms link goes through the store's URL router to the CMS store-front page.
        click(controller, "Terms")
        idle(30)
        val page = webViews(controller.get().window.decorView).single()
        assertTrue(shadowOf(page).lastLoadDataWithBaseURL.data.contains("<p>Our terms</p>"))
        assertEquals(1, requested.count { "pageId=terms;" in it })
    }

    private fun idle(times: Int) = repeat(times) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        Thread.sleep(20)
    }

    /** The texts on screen, read after a frame has been drawn (which lays out the lazy lists). */
    private fun texts(controller: ActivityController<MainActivity>): List<String> {
        val root = controller.get().window.decorView
        root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
        return testing.texts(root)
    }

    private fun click(controller: ActivityController<MainActivity>, text: String) {
        var node: SemanticsNode? = testing.nodes(controller.get().window.decorView)
            .first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
