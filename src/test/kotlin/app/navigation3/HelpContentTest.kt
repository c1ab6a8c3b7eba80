package app.navigation3

import testing.webView
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.network3.BaseUrls
import app.url.AppUrl
import navigation3.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.scope.KoinScope
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import testing.StartedAppTest
import testing.dropRoutes
import testing.storeRealm
import java.util.concurrent.TimeUnit

/**
 * The help centre as the navigation host shows it: HelpScreen's view model from App's Koin modules
 * in the store realm's scope, and the page it loads into its web view.
 */
@RunWith(RobolectricTestRunner::class)
class HelpContentTest : StartedAppTest() {
    @After
    fun stop() = dropRoutes()

    private fun show(screen: Screen.Help): WebView {
        ShadowChoreographer.setPaused(true)
        // The realm's routes give the help centre's (Zendesk) base URL.
        val scope = storeRealm(BaseUrls.DEFAULT.copy(zendesk = AppUrl("https://help.example/hc/en-gb")))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { KoinScope({ scope }) { HelpContent(screen) } }
        repeat(20) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        return webView(activity.window.decorView)!!
    }

    @Test
    fun withoutAUrlTheRealmsHelpCentreLoads() {
        assertEquals("https://help.example/hc/en-gb", shadowOf(show(Screen.Help())).lastLoadedUrl)
    }

    @Test
    fun theScreensUrlLoads() {
        val page = "https://help.example/hc/en-gb/articles/42"
        assertEquals(page, shadowOf(show(Screen.Help(page))).lastLoadedUrl)
    }
}
