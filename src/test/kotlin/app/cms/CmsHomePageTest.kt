package app.cms

import testing.answer
import testing.localServer
import app.ads.delegate.FetchNextContentAdDelegate
import app.analytics3.PageFactory
import app.evvoro.api.FeatureFlags
import app.cms.mapper.ContentMapper
import app.cms.modules.ButtonListModule
import app.cms.modules.MultiTeaserModule
import app.cms.modules.Teaser
import app.cms.modules.TextTeaserModule
import app.config.CmsContentConfig
import app.evvoro.repository.CmsContentRepository
import app.evvoro.repository.ContentLinkFetcher
import app.models.APIConfig
import app.network3.BaseUrls
import app.network3.NetworkBuilder
import app.network4.ApiType
import app.url.AppUrl
import cms.style.ContentStyleMapper
import cms.style.StyleParsers
import cms.style.TextStyleFactory
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The home page's CMS content: the page JSON from a server on this machine goes through the CMS
 * repository, ContentMapper and ContentLoader into the modules that the home page shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CmsHomePageTest {
    private lateinit var server: HttpServer
    private val pages = mutableMapOf<String, String>()
    private val requested = java.util.concurrent.CopyOnWriteArrayList<String>()

    private fun page(timestamp: Long) = """
        {"version": "1", "data": {"externalPageId": "root", "title": "Home", "lastChangedTimestamp": $timestamp,
          "locale": "en-GB", "placements": [{"name": "main", "content": [
            {"type": "collection", "contentId": "buttons", "viewtype": "ButtonListV3", "buttonListColumns": "2",
             "items": [{"type": "teaser", "contentId": "b1", "callToActionLabel": "Women", "callToActionDisabled": false, "target": "/women"},
                       {"type": "teaser", "contentId": "b2", "callToActionLabel": "Men", "callToActionDisabled": false, "target": "/men"}]},
            {"type": "collection", "contentId": "teasers", "viewtype": "MultiTeaserV3", "gutterPadding": "4",
             "items": [{"type": "teaser", "contentId": "p1", "teaserTitle": "Sale", "target": "/sale",
                        "pictures": [{"url": "img/sale.jpg", "width": 300, "height": 200}]}]},
            {"type": "collection", "contentId": "expired", "viewtype": "MultiTeaserV3", "validTo": "2001-01-01T00:00:00Z",
             "items": [{"type": "teaser", "contentId": "p2", "pictures": [{"url": "https://x/old.jpg", "width": 1, "height": 1}]}]}
          ]}]}}
    """

    /** A page of personalised content: a default for everyone and a rule for one audience. */
    private val personalisedPage = """
        {"version": "1", "data": {"externalPageId": "offers", "title": "Offers", "lastChangedTimestamp": 1,
          "locale": "en-GB", "placements": [{"name": "main", "content": [
            {"type": "personalizedContent", "contentId": "perso", "defaultContent": [
              {"type": "collection", "contentId": "text", "items": [{"type": "teaser", "contentId": "t1", "teaserTextPlain": "For everyone"}]}],
             "rules": [{"masId": "vip", "content": [
              {"type": "collection", "contentId": "vipText", "items": [{"type": "teaser", "contentId": "t2", "teaserTextPlain": "For VIPs"}]}]}]}
          ]}]}}
    """

    @Before
    fun start() {
        server = localServer()
        server.answer { exchange ->
            requested += exchange.requestURI.path
            val body = pages[exchange.requestURI.path]
            body?.let { 200 to it }
        }
    }

    @After
    fun stop() = server.stop(0)

    private fun pageFactory(): PageFactory {
        val network = NetworkBuilder(
            userAgent = "test",
            baseURLs = BaseUrls.DEFAULT.copy(cms = AppUrl("http://127.0.0.1:${server.address.port}/")),
            persona = "",
            languageCode = "en",
            json = Json,
            accessHeader = null,
        ).createNetwork(ApiType.CmsAPI)
        val textStyles = TextStyleFactory()
        val mapper = ContentMapper(textStyles, ContentStyleMapper(StyleParsers, textStyles), StyleParsers)
        val apiConfig = APIConfig.DEFAULT.copy(realm = "shop", countryCodeAlpha2 = "GB", languageCodeAlpha2 = "EN")
        val repository = CmsContentRepository(network, mapper, apiConfig, { CmsContentConfig.DEFAULT }, Dispatchers.Unconfined)
        val webPages = object : ContentLinkFetcher {
            override suspend fun fetchLink(path: String) = Result.failure<Nothing>(IllegalStateException())
        }
        return PageFactory(repository, webPages)
    }

    @Test
    fun cmsPageMapsToTheHomeModulesForTheAudience() = runBlocking {
        pages["/cms2/api/v1/shop/gb/en/page/root"] = page(10_000)
        val home = pageFactory().createPage("root")
        val content = home.fetchContent().getOrThrow()

        // The expired teasers are dropped.
        val modules = ContentLoader.selectContent("", content.placements)!!
        assertEquals(listOf("buttons", "teasers"), modules.map { it.id })
        val buttons = modules[0] as ButtonListModule
        assertEquals(listOf("Women", "Men"), buttons.items.map { it.buttonText })
        assertEquals(2, buttons.columnCount)
        val picture = (modules[1] as MultiTeaserModule).items.single() as Teaser.PictureTeaser
        assertEquals("https://cdn.shop.example/img/sale.jpg", picture.imageURL)
        assertEquals(1.5f, picture.aspectRatio)
        assertEquals(4f, (modules[1] as MultiTeaserModule).horizontalSpacing)

        // Personalised content: the default for everyone, the rule's content for its audience.
        pages["/cms2/api/v1/shop/gb/en/page/offers"] = personalisedPage
        val offers = pageFactory().createPage("offers").fetchContent().getOrThrow().placements
        val forEveryone = ContentLoader.selectContent("", offers)!!.single() as TextTeaserModule
        assertEquals("For everyone", forEveryone.items.single().text)
        assertEquals(listOf("vipText"), ContentLoader.selectContent("vip|en", offers)!!.map { it.id })
    }

    /** A teaser's pictures: the first one, which passed the zero-height check, gives the image and its ratio. */
    @Test
    fun aPictureTeaserTakesItsFirstPicture() = runBlocking {
        pages["/cms2/api/v1/shop/gb/en/page/root"] = page(10_000).replace(""""height": 200}]""", """"height": 200}, {"url": "img/wide.jpg", "width": 300, "height": 0}]""")
        val modules = ContentLoader.selectContent("", pageFactory().createPage("root").fetchContent().getOrThrow().placements)!!
        val picture = (modules[1] as MultiTeaserModule).items.single() as Teaser.PictureTeaser
        assertEquals("https://cdn.shop.example/img/sale.jpg", picture.imageURL)
        assertEquals(1.5f, picture.aspectRatio)
    }

    @Test
    fun lastChangedTimestampDecidesExpiryAndErrorsFail() = runBlocking {
        val home = pageFactory().createPage("root")
        assertTrue(home.fetchContent().isFailure)
        // No timestamp page: the content counts as expired, so the home page reloads.
        assertTrue(home.isContentExpired(10_000))

        pages["/cms2/api/v1/shop/gb/en/page/root/last-changed-timestamp"] = page(10_000)
        assertFalse(home.isContentExpired(9_500))
        assertTrue(home.isContentExpired(8_000))
    }

    @Test
    fun inGridAdIsTheAdPagesFirstModule() = runBlocking {
        val flags = object : FeatureFlags {
            override suspend fun getBoolean(key: String, defaultValue: Boolean) = defaultValue
            override suspend fun getString(key: String, defaultValue: String) = defaultValue
            override suspend fun readDouble() = 0.0
            override suspend fun getInt(defaultValue: Int, key: String) = defaultValue
            override suspend fun <T> getSerializable(key: String, serializer: KSerializer<T>, default: T) = default
        }
        val ads = FetchNextContentAdDelegate(pageFactory(), flags)
        // An ad page that can't be had gives no ad.
        assertNull(ads.fetchContentUsingPageId("plp_women", isDeeplink = true, pageKey = "ads-women").second)

        pages["/cms2/api/v1/shop/gb/en/page/ads-women"] = page(1)
        val (data, modules) = ads.fetchContentUsingPageId("plp_women", isDeeplink = true, pageKey = "ads-women")
        assertEquals(listOf("buttons", "teasers"), modules!!.map { it.id })
        assertEquals("buttons", data.id)
        assertEquals("plp", data.masId)
        assertEquals("Home", data.title)
    }

    /**
     * Modules and picture teasers show only inside their validFrom/validTo window, given in the ISO
     * form (with milliseconds) or the US form.
     */
    @Test
    fun scheduledContentShowsOnlyInsideItsWindow() = runBlocking {
        fun collection(id: String, dates: String, vararg teasers: String) =
            """{"type": "collection", "contentId": "$id", "viewtype": "MultiTeaserV3", $dates "items": [${teasers.joinToString(",")}]}"""
        fun picture(id: String, dates: String = "") =
            """{"type": "teaser", "contentId": "$id", $dates "pictures": [{"url": "https://x/$id.jpg", "width": 1, "height": 1}]}"""
        val modules = listOf(
            collection("open", """"validFrom": "2001-01-01T00:00:00.000Z", "validTo": "2999-01-01T00:00:00.000Z",""",
                picture("always"), picture("ended", """"validTo": "2001-01-01T00:00:00.000Z","""),
                picture("upcoming", """"validFrom": "2999-01-01T00:00:00.000Z",""")),
            collection("over", """"validTo": "2001-01-01T00:00:00.000Z",""", picture("p1")),
            collection("usStarted", """"validFrom": "01/01/2001 00:00:00",""", picture("p2")),
            collection("usUpcoming", """"validFrom": "01/01/2999 00:00:00",""", picture("p3")),
        )
        pages["/cms2/api/v1/shop/gb/en/page/root"] = """{"version": "1", "data": {"externalPageId": "root", "title": "Home",
            "lastChangedTimestamp": 1, "locale": "en-GB", "placements": [{"name": "main", "content": [${modules.joinToString(",")}]}]}}"""

        val shown = ContentLoader.selectContent("", pageFactory().createPage("root").fetchContent().getOrThrow().placements)!!
        assertEquals(listOf("open", "usStarted"), shown.map { it.id })
        assertEquals(listOf("always"), (shown[0] as MultiTeaserModule).items.map { (it as Teaser.PictureTeaser).id })
    }
}
