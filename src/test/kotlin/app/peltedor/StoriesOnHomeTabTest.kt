package app.peltedor

import testing.endOnlineStart
import com.sun.net.httpserver.HttpServer
import android.view.View
import android.view.ViewGroup
import app.appcontrol.AppControl
import app.appcontrol.AppControlState
import app.consent.ConsentAgent
import app.consent.ConsentCategory
import app.consent.ConsentState
import app.consent.ConsentStatus
import app.stories.PeltedorManager
import appcontrol.FeatureFlags
import com.fentavio.peltedor.Story
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * Stories on the Home tab, from the app's start online: the CMS home page's stories placeholder
 * becomes the story bar (its flag on, the off-site consent given), and a story's product link, as
 * the bar's listener gets it, opens the product page through the store's router.
 */
@RunWith(RobolectricTestRunner::class)
class StoriesOnHomeTabTest {
    private val server: HttpServer = testing.cmsHomeServer {
        """{"type": "externalContentPlaceholder", "contentId": "stories", "externalContentType": "Peltedor", "reference": "New in stories"},
           {"type": "collection", "contentId": "text", "items": [{"type": "teaser", "contentId": "t1", "teaserTextPlain": "Free delivery today"}]}"""
    }
    private val networkInForce = AppControlState.requestState

    @After
    fun stop() {
        endOnlineStart(server, networkInForce)
    }

    private fun View.findBar(): PeltedorManager? = this as? PeltedorManager
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).findBar() } }

    @Test
    fun theHomePagesStoriesModuleShowsTheBarAndAStoryOpensItsProduct() {
        val koin = GlobalContext.get()
        val controller = testing.launchCmsHome(server) {
            val allowed = ConsentCategory.entries.associateWith { ConsentStatus.Allowed }
            (koin.get<DeviceInfo>() as ConsentAgent).updateConsentState(ConsentState.Initialized(allowed))
            runBlocking { koin.get<AppControl>().handleLaunchArguments("features=enable:peltedor") }
            LDClient.init().setFlag("app.configuration.storylyid", LDValue.of("group-42"))
        }

        val root = controller.get().window.decorView
        val texts = testing.drawnTexts(root)
        assertTrue(texts.toString(), "Free delivery today" in texts)
        assertTrue(root.findBar() != null)

        // A story's action link goes through the bar's listener to the store's router: a product link opens its page.
        val realm = koin.getScope(FeatureFlags.getRealmOrDefault().name)
        testing.waitFor(controller, "New in stories") { root.findBar()?.peltedorListener != null }
        val bar = root.findBar()!!
        bar.peltedorListener!!.peltedorActionClicked(bar, Story("s1", actionUrl = "https://shop.example/style/st123/045-6162"))
        repeat(10) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(20) }
        val navigation = realm.get<NavigationManager>()
        val top = navigation.backStacks.value.getValue(navigation.currentTab.value).last()
        assertEquals("0456162", (top as Screen.ProductDetailScreen).itemNumber)
    }
}
