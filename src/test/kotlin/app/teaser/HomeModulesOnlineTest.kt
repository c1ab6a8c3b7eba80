package app.teaser

import testing.endOnlineStart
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
 * type becomes its module and the home page draws it (accordion and service banners, multi-teasers,
 * the brands animator, carousels, baby stacks, swipe rows, stacks), on a screen tall enough to lay
 * them all out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2600dp")
class HomeModulesOnlineTest {
    private var collection = ""
    private val requested = mutableListOf<String>()
    private val server = testing.cmsHomeServer({ exchange ->
        val path = exchange.requestURI.rawPath
        synchronized(requested) { requested += path }
        if (path.startsWith("/service/fragment/next/") && "pageId=terms;" in path) "<html><body><p>Our terms</p></body></html>" else null
    }) { collection }
    private val local = "http://127.0.0.1:${server.address.port}"
    private val networkInForce = AppControlState.requestState

    private fun picture(id: String, title: String) = """{"type": "teaser", "contentId": "$id", "teaserTitle": "$title", "target": "/$id",
        "pictures": [{"url": "$local/$id.png", "width": 300, "height": 200}]}"""

    @After
    fun stop() {
        endOnlineStart(server, networkInForce)
    }

    /** Starts the app online in the UK with a home page of [collection], and gives the root view. */
    private fun homeWith(collection: String): View {
        this.collection = collection
        return testing.launchCmsHome(server).get().window.decorView
    }

    @Test
    fun theHomePageShowsEachModuleFamily() {
        val root = homeWith("""
            {"type": "collection", "contentId": "text",
             "items": [{"type": "teaser", "contentId": "tt", "teaserTextPlain": "Delivery terms", "teaserTitle": "Read the terms", "target": "https://shop.example/terms"}]},
            {"type": "collection", "contentId": "accordion", "viewtype": "AccordionBanner",
             "items": [{"type": "teaser", "contentId": "a", "kickerText": "Weekend only", "teaserTextPlain": "Half price shoes",
               "pictures": [{"url": "$local/a.png", "width": 100, "height": 100}], "target": "/shoes"}]},
            {"type": "collection", "contentId": "service", "viewtype": "ServiceBannerVertical", "vertical": "true",
             "items": [{"type": "teaser", "contentId": "sb", "teaserTextPlain": "Free returns"}]},
            {"type": "collection", "contentId": "teasers", "viewtype": "MultiTeaserV3", "teaserCount": "2",
             "items": [${picture("w", "Women")}, ${picture("m", "Men")}]},
            {"type": "collection", "contentId": "brands", "viewtype": "BrandsAnimatorV3",
             "items": [${picture("b1", "Brand one")}, ${picture("b2", "Brand two")}]},
            {"type": "collection", "contentId": "carousel", "viewtype": "MultiCarouselV3",
             "items": [${picture("s", "Sale")}, ${picture("n", "New in")}]},
            {"type": "collection", "contentId": "autoplay", "viewtype": "MultiCarouselV3", "autoplay": "true", "autoplayTime": "1",
             "items": [${picture("a1", "Autumn")}, ${picture("a2", "Winter")}]},
            {"type": "collection", "contentId": "baby", "viewtype": "MultiTeaserV3", "radiusValue": "0", "collectionTitle": "Baby",
             "items": [${picture("b", "Newborn")}]},
            {"type": "collection", "contentId": "swipe", "viewtype": "MultiTeaserV3", "typeOfView": "Swipe", "collectionTitle": "Trending",
             "items": [${picture("t1", "Dresses")}, ${picture("t2", "Shirts")}]},
            {"type": "collection", "contentId": "stack", "viewtype": "MultiTeaserV3", "typeOfView": "Stack", "stackCount": "2",
             "collectionTitle": "Editors' picks", "items": [${picture("p1", "Coats")}, ${picture("p2", "Boots")}]}""")
        val texts = testing.drawnTexts(root)
        val tags = testing.nodes(root).mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
        // The accordion and service banners' texts, the multi-teaser's titles in a row, the carousel's
        // first teaser, the baby stack's and the swipe row's titles, the stack's title and its row.
        val shown = listOf("Weekend only", "Half price shoes", "Free returns", "Women", "Men", "Sale", "Baby", "Trending", "Editors' picks", "Coats", "Boots")
        assertTrue(texts.toString(), texts.containsAll(shown))
        val families = listOf("multi-teaser-teaser", "brands-animator-teaser", "multi-carousel-teaser", "baby-stack-image-teaser")
        assertTrue(tags.toString(), tags.containsAll(families))

        // The carousel that plays itself moves on to its next teaser (each autoplayTime seconds);
        // the one that doesn't stays on its first.
        val seen = texts.toMutableSet()
        repeat(60) {
            if ("Winter" !in seen) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(20); seen += testing.drawnTexts(root) }
        }
        assertTrue(seen.toString(), "Winter" in seen && "New in" !in seen)

        // A text teaser's title opens the teaser's target (here the terms, a CMS store-front page).
        testing.click(root, "Read the terms")
        repeat(30) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(20) }
        assertTrue(requested.toString(), synchronized(requested) { requested.any { "pageId=terms;" in it } })
    }
}
