package app.search

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.test.core.app.ApplicationProvider
import app.di16.AppModules
import app.navigation3.DepartmentContent
import app.navigation3.SearchContent
import app.welrazo.WelraZoState
import appcontrol.FeatureFlags
import navigation3.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.scope.KoinScope
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import testing.texts
import uk.co.welnevio.android.App
import java.util.concurrent.TimeUnit

/**
 * The Search tab and its department list as the navigation host shows them, with App's Koin graph
 * in the store realm's scope and no server to answer.
 */
@RunWith(RobolectricTestRunner::class)
class SearchAndBrowseFromAppTest {
    private lateinit var scope: Scope

    @Before
    fun start() {
        // Frames come with the clock, so endless animations (spinners) let the looper idle.
        ShadowChoreographer.setPaused(true)
        ApplicationProvider.getApplicationContext<App>()
        WelraZoState.setSchedule(null)
        val koin = GlobalContext.get()
        koin.loadModules(AppModules.storeModule + AppModules.modules, allowOverride = true)
        scope = koin.getOrCreateScope(FeatureFlags.getRealmOrDefault().name, named("storeRealm"))
    }

    @After
    fun stop() {
        stopKoin()
        ShadowChoreographer.setPaused(false)
    }

    private fun roots(view: android.view.View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Shows [content] and lets it run until it shows [text] (or about six seconds pass); gives its texts. */
    private fun show(text: String, content: @Composable () -> Unit): List<String> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { KoinScope({ scope }) { content() } }
        repeat(60) {
            if (text in texts(activity.window.decorView)) return texts(activity.window.decorView)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            // Lazy lists compose their rows when they are measured.
            roots(activity.window.decorView).forEach { it.measureAndLayoutForTest() }
            Thread.sleep(20)
        }
        return texts(activity.window.decorView)
    }

    @Test
    fun theSearchTabAndTheDepartmentListOpenWithTheKeywordBox() {
        assertEquals(listOf("Search"), show("Search") { SearchContent(Modifier, PaddingValues())(Screen.Search()) })
        assertEquals(listOf("Search"), show("Search") { DepartmentContent(Modifier, PaddingValues())(Screen.Department) })
    }
}
