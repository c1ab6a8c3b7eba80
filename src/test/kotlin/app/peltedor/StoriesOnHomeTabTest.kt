package app.peltedor

import testing.endOnlineStart
import com.sun.net.httpserver.HttpServer
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import app.appcontrol.AppControl
import app.appcontrol.AppControlState
import app.consent.ConsentAgent
import app.consent.ConsentCategory
import app.consent.ConsentState
import app.consent.ConsentStatus
import app.peltedor.viewmodel.PeltedorViewModel
import app.stories.PeltedorManager
import appcontrol.FeatureFlags
import com.fentavio.peltedor.Story
import consent.DeviceInfo
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import navigation3.NavigationManager
import navigation3.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * Stories on the Home tab, from the app's start online: the CMS home page's stories placeholder
 * becomes the story bar (its flag on, the off-site consent given), and a story's product link, as
 * the realm's stories view model gets it, opens the product page through the store's router.
 */
@RunWith(RobolectricTestRunner::class)
class StoriesOnHomeTabTest {
    private val server: HttpServer = testing.localServer { exchange ->
        when (exchange.requestURI.rawPath) {
            "/next-countryData-20260520.json" -> countries
            "/cms2/api/v1/next/gb/en/page/root" -> home
            else -> null
        }?.let { 200 to it }
    }
    private val local = "http://127.0.0.1:${server.address.port}"
    private val networkInForce = AppControlState.requestState

    private val countries = testing.ukCountryData(local)

    private val home = """
        {"version": "1", "data": {"externalPageId": "root", "title": "Home", "lastChangedTimestamp": 1,
          "locale": "en-GB", "placements": [{"name": "main", "content": [
            {"type": "externalContentPlaceholder", "contentId": "stories", "externalContentType": "Peltedor", "reference": "New in stories"},
            {"type": "collection", "contentId": "text", "items": [{"type": "teaser", "contentId": "t1", "teaserTextPlain": "Free delivery today"}]}
          ]}]}}"""

    @After
    fun stop() {
        endOnlineStart(server, networkInForce)
    }

    private fun idle(times: Int) = repeat(times) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        Thread.sleep(20)
    }

    private fun View.findBar(): PeltedorManager? = this as? PeltedorManager
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).findBar() } }

    private fun texts(root: View): List<String> {
        root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
        return testing.texts(root)
    }

    @Test
    fun theHomePagesStoriesModuleShowsTheBarAndAStoryOpensItsProduct() {
        testing.countryDataFrom(local)
        val controller = testing.launchOnlineInUk()
        val koin = GlobalContext.get()
        val allowed = ConsentCategory.entries.associateWith { ConsentStatus.Allowed }
        (koin.get<DeviceInfo>() as ConsentAgent).updateConsentState(ConsentState.Initialized(allowed))
        runBlocking { koin.get<AppControl>().handleLaunchArguments("features=enable:peltedor") }
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("tpappiumtests://start/features=enable:homepagejson,Website=$local/")))
        idle(40)

        val root = controller.get().window.decorView
        assertTrue(texts(root).toString(), "Free delivery today" in texts(root))
        assertTrue(root.findBar() != null)

        // A story's action link goes through the store's router: a product link opens its page.
        val realm = koin.getScope(FeatureFlags.getRealmOrDefault().name)
        val stories = realm.get<PeltedorViewModel> { parametersOf(controller.get()) }
        stories.listener.peltedorActionClicked(root.findBar()!!, Story("s1", actionUrl = "https://shop.example/style/st123/045-6162"))
        idle(10)
        val navigation = realm.get<NavigationManager>()
        val top = navigation.backStacks.value.getValue(navigation.currentTab.value).last()
        assertEquals("0456162", (top as Screen.ProductDetailScreen).itemNumber)
    }
}
