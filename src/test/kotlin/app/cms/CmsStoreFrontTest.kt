package app.cms

import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import app.cms.ui.CmsWebViewClient
import app.evvoro.repository.ContentLinkFetcher
import app.evvoro.repository.ContentTextFetcher
import app.homepage.RecordingAnalytics
import app.peltedor.viewmodel.CmsStoreFrontViewModel
import app.peltedor.viewmodel.WebPageState
import app.route.UrlRouter
import app.tracking.AnalyticsService
import content.model.WebContentPage
import navigation3.Navigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A CMS store-front page through homePageModule: the page id goes through the redirect check, the
 * page loads into the success state (or the error state), and a tapped link goes to the router.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CmsStoreFrontTest {
    private val routed = mutableListOf<String>()
    private val events = mutableListOf<String>()
    private val womenPage = WebContentPage("Women", "<p>Women</p>", "https://shop.example/", "https://shop.example/women", 1.0)

    @After
    fun stop() = stopKoin()

    private fun storeFront(pageId: String): CmsStoreFrontViewModel {
        val fakes = module {
            // "shop/women" is what the site redirects the "women" link to.
            single<ContentTextFetcher> {
                object : ContentTextFetcher {
                    override suspend fun getRedirectedPath(url: String) = if (url == "women") "shop--women" else url
                }
            }
            single<ContentLinkFetcher> {
                object : ContentLinkFetcher {
                    override suspend fun fetchLink(path: String) =
                        if (path == "shop--women") Result.success(womenPage) else Result.failure(IllegalStateException("no page $path"))
                }
            }
            single<AnalyticsService> { RecordingAnalytics { event, _ -> events += event } }
            scope(named("storeRealm")) {
                scoped { Navigator() }
                scoped<UrlRouter> {
                    object : UrlRouter {
                        override fun canHandle(url: String) = true
                        override suspend fun process(url: String, referrer: String?, external: Boolean) { routed += url }
                    }
                }
            }
        }
        val koin = startKoin { modules(app.homepage.homePageModule, fakes) }.koin
        val viewModel = koin.createScope("realm", named("storeRealm")).get<CmsStoreFrontViewModel> { parametersOf(pageId) }
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel
    }

    @Test
    fun aStoreFrontShowsItsRedirectedPageAndRoutesItsLinks() {
        val viewModel = storeFront("women")
        assertEquals(WebPageState.SuccessState(womenPage), viewModel.contentState.value)
        assertEquals(listOf("Storefront_women"), events)

        var closed = 0
        viewModel.onNavigate("https://shop.example/dresses") { closed++ }
        // An empty link only closes.
        viewModel.onNavigate("") { closed++ }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("https://shop.example/dresses"), routed)
        assertEquals(2, closed)
    }

    @Test
    fun aShopLinkInThePageGoesToTheSiteHostAndKeepsItsReturnAddress() {
        val clicked = mutableListOf<String>()
        val client = CmsWebViewClient({ clicked += it }, enabled = true, onPageLoaded = {}, onLoaded = {}, onPageStarted = {})
        val link = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse("https://store-uk.example/login?returnUrl=https%3A%2F%2Fstore-uk.example%2Fbag")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        client.shouldOverrideUrlLoading(null, link)
        assertEquals(listOf("https://shop.example/login?returnUrl=https%3A%2F%2Fstore-uk.example%2Fbag"), clicked)
    }

    @Test
    fun aPageThatCantBeHadShowsTheErrorState() {
        assertEquals(WebPageState.ErrorState, storeFront("missing").contentState.value)
    }
}
