package app.teaser

import testing.endOnlineStart
import testing.answer
import testing.localServer
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.appcontrol.AppControlState
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The CMS module families on the Home tab, from the app's start online: each collection's view
 * type becomes its module and the home page draws it (accordion banners, multi-teasers, the brands
 * animator, carousels, baby stacks, swipe rows), on a screen tall enough to lay them all out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class HomeModulesOnlineTest {
    private val server = localServer()
    private val local = "http://127.0.0.1:${server.address.port}"
    private val networkInForce = AppControlState.requestState

    private fun picture(id: String, title: String) = """{"type": "teaser", "contentId": "$id", "teaserTitle": "$title", "target": "/$id",
        "pictures": [{"url": "$local/$id.png", "width": 300, "height": 200}]}"""

    @After
    fun stop() {
        endOnlineStart(server, networkInForce)
    }

    /** Starts the app online in the UK with a home page of [collection], and gives the root view after a drawn frame. */
    private fun homeWith(collection: String): View {
        val home = """{"version": "1", "data": {"externalPageId": "root", "title": "Home", "lastChangedTimestamp": 1,
            "locale": "en-GB", "placements": [{"name": "main", "content": [$collection]}]}}"""
        server.answer { exchange ->
            val body = when (exchange.requestURI.rawPath) {
                "/next-countryData-20260520.json" -> testing.ukCountryData(local)
                "/cms2/api/v1/next/gb/en/page/root" -> home
                else -> null
            }
            body?.let { 200 to it }
        }
        testing.countryDataFrom(local)
        val controller = testing.launchOnlineInUk()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("tpappiumtests://start/features=enable:homepagejson,Website=$local/")))
        repeat(40) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(20) }
        val root = controller.get().window.decorView
        root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
        return root
    }

    @Test
    fun theHomePageShowsEachModuleFamily() {
        val root = homeWith("""
            {"type": "collection", "contentId": "accordion", "viewtype": "AccordionBanner",
             "items": [{"type": "teaser", "contentId": "a", "kickerText": "Weekend only", "teaserTextPlain": "Half price shoes",
               "pictures": [{"url": "$local/a.png", "width": 100, "height": 100}], "target": "/shoes"}]},
            {"type": "collection", "contentId": "teasers", "viewtype": "MultiTeaserV3", "teaserCount": "2",
             "items": [${picture("w", "Women")}, ${picture("m", "Men")}]},
            {"type": "collection", "contentId": "brands", "viewtype": "BrandsAnimatorV3",
             "items": [${picture("b1", "Brand one")}, ${picture("b2", "Brand two")}]},
            {"type": "collection", "contentId": "carousel", "viewtype": "MultiCarouselV3",
             "items": [${picture("s", "Sale")}, ${picture("n", "New in")}]},
            {"type": "collection", "contentId": "baby", "viewtype": "MultiTeaserV3", "radiusValue": "0", "collectionTitle": "Baby",
             "items": [${picture("b", "Newborn")}]},
            {"type": "collection", "contentId": "swipe", "viewtype": "MultiTeaserV3", "typeOfView": "Swipe", "collectionTitle": "Trending",
             "items": [${picture("t1", "Dresses")}, ${picture("t2", "Shirts")}]}""")
        val texts = testing.texts(root)
        val tags = testing.nodes(root).mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
        // The accordion banner's texts, the multi-teaser's titles in a row, the carousel's first
        // teaser, the baby stack's and the swipe row's titles.
        assertTrue(texts.toString(), texts.containsAll(listOf("Weekend only", "Half price shoes", "Women", "Men", "Sale", "Baby", "Trending")))
        val families = listOf("multi-teaser-teaser", "brands-animator-teaser", "multi-carousel-teaser", "baby-stack-image-teaser")
        assertTrue(tags.toString(), tags.containsAll(families))
    }
}
