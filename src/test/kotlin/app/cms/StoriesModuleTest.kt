package app.cms

import testing.texts
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.appcontrol.AppControl
import app.cms.modules.ExternalContentModule
import app.cms.modules.ExternalContentType
import app.cms.modules.ThreeStepConfig
import app.cms.ui.EvvoRoViews
import app.consent.ConsentAgent
import app.consent.ConsentCategory
import app.consent.ConsentState
import app.consent.ConsentStatus
import app.stories.PeltedorManager
import com.fentavio.peltedor.PeltedorDataSource
import com.fentavio.peltedor.StoryGroup
import com.fentavio.peltedor.StoryGroupSize
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import consent.DeviceInfo
import kotlinx.coroutines.runBlocking
import locale.LocaleDataProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.scope.KoinScope
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testing.StartedAppTest
import testing.storeRealm
import java.lang.reflect.Proxy

/**
 * A stories module on a CMS page (home or store front) in the store realm, as App's and the store's
 * Koin modules build it: the bar opens the flag's story group, its listener is the view model's,
 * and the module's reference shows as its title once the stories have loaded.
 */
@RunWith(RobolectricTestRunner::class)
class StoriesModuleTest : StartedAppTest() {
    private fun View.findBar(): PeltedorManager? = this as? PeltedorManager
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).findBar() } }

    private fun showModule(offSite: ConsentStatus): ComponentActivity {
        val scope = storeRealm()
        val states = ConsentCategory.entries.associateWith { ConsentStatus.Allowed } + mapOf(ConsentCategory.OffSiteTargeting to offSite)
        (koin.get<DeviceInfo>() as ConsentAgent).updateConsentState(ConsentState.Initialized(states))
        runBlocking { koin.get<AppControl>().handleLaunchArguments("features=enable:peltedor") }
        LDClient.init().setFlag("app.configuration.storylyid", LDValue.of("group-42"))
        LDClient.init().setFlag("app.configuration.storylywidthandheight", LDValue.parse("20"))
        val locale = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LocaleDataProvider::class.java)) { _, _, _ -> null } as LocaleDataProvider

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val module = ExternalContentModule("stories", ExternalContentType.Peltedor, "New in stories", null)
        activity.setContent {
            KoinScope({ scope }) { EvvoRoViews.ModuleSection(Modifier, module, ThreeStepConfig(), null, locale) { _, _, _ -> } }
        }
        ShadowLooper.idleMainLooper()
        return activity
    }

    @Test
    fun aStoriesModuleShowsTheStoryBarForItsReference() {
        val activity = showModule(ConsentStatus.Allowed)
        // The bar opens the story group of the flag, and its listener is the view model's.
        val bar = activity.window.decorView.findBar()!!
        assertEquals("group-42", bar.peltedorInit.peltedorId)
        // A roundel size flag gives custom round icons three times its size.
        val styling = bar.peltedorInit.config.storyGroupStyling
        assertEquals(listOf(StoryGroupSize.Custom, 60, 60, 30), listOf(styling.size, styling.iconWidth, styling.iconHeight, styling.iconCornerRadius))
        assertFalse("New in stories" in texts(activity.window.decorView))
        // Once the stories have loaded, the module's reference shows as the bar's title.
        bar.peltedorListener!!.peltedorLoaded(bar, listOf(StoryGroup("g1", "New in")), PeltedorDataSource.API)
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, bar.visibility)
        assertTrue("New in stories" in texts(activity.window.decorView))
    }

    @Test
    fun withoutOffSiteConsentTheModuleShowsNoBar() {
        assertNull(showModule(ConsentStatus.Denied).window.decorView.findBar())
    }
}
