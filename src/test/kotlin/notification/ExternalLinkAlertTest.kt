package notification

import android.graphics.Bitmap
import android.graphics.Canvas
import app.alert.AlertHandler
import app.route.UrlRouter
import appcontrol.FeatureFlags
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import navigation3.NavigationManager
import navigation3.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import testing.click
import testing.texts
import testing.waitFor
import testing.windows

/**
 * A link the app doesn't offer, in the started app: the store's external link handler raises the link alert and the
 * shell shows it as a dialog (notification/permission/StatusOverlay.kt); its Continue opens the page in the store.
 */
@RunWith(RobolectricTestRunner::class)
class ExternalLinkAlertTest {
    @After
    fun stop() {
        stopKoin()
        ShadowChoreographer.setPaused(false)
    }

    /** Draws every window until one shows [text] (20 s at most); the window, or null. */
    private fun windowShowing(text: String): android.view.View? {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            windows().forEach { root -> runCatching { root.draw(Canvas(Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888))) } }
            windows().firstOrNull { text in texts(it) }?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun aLinkOffTheAppAsksBeforeItOpens() {
        val controller = testing.launchOnlineInUk()
        waitFor(controller, "Home")
        val scope = GlobalContext.get().getScope(FeatureFlags.getRealmOrDefault().name)
        val alerts = scope.get<AlertHandler>()
        val navigation = scope.get<NavigationManager>()

        runBlocking { scope.get<UrlRouter>().process("https://elsewhere.example/storelocator", null, false) }
        val alert = alerts.alertFlow.value!!
        val dialog = windowShowing("Continue")
        assertTrue(dialog?.let { texts(it) }.toString(), dialog != null && alert.title in texts(dialog))

        click(dialog!!, "Continue")
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertNull(alerts.alertFlow.value)
        assertEquals(Screen.UnhandledUniversalRoute(url = alert.url.toString()), navigation.backStacks.value.getValue(navigation.currentTab.value).last())
    }
}
