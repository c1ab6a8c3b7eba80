package app.feature

import testing.endOnlineStart
import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.appcontrol.AppControlState
import com.sun.net.httpserver.HttpServer
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The notification opt-in on the first start in a language that has onboarding content: it covers
 * the store, and enabling notifications closes it and asks Android for the permission.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingOnStartTest {
    private val server: HttpServer = testing.localServer { exchange ->
        countries.takeIf { exchange.requestURI.rawPath == "/next-countryData-20260520.json" }?.let { 200 to it }
    }
    private val local = "http://127.0.0.1:${server.address.port}"
    private val countries = testing.ukCountryData(local)
        .replace("\"Onboarding\": null", """"Onboarding": {"Title": "Stay in the know", "TrailingText": "*Soon"}""")
    private val networkInForce = AppControlState.requestState

    @After
    fun stop() {
        endOnlineStart(server, networkInForce)
    }

    @Test
    fun theOptInCoversTheStoreUntilEnablingAsksForThePermission() {
        testing.countryDataFrom(local)
        val controller = testing.launchOnlineInUk()
        idle()
        val root = controller.get().window.decorView
        fun texts(): List<String> {
            root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
            return testing.texts(root)
        }
        assertTrue(texts().toString(), texts().containsAll(listOf("Stay in the know", "ENABLE NOTIFICATIONS", "Not now")))

        testing.nodes(root).flatMap { testing.all(it) }
            .first { it.config.getOrNull(SemanticsProperties.TestTag) == "enable_notifications_button" }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        assertFalse(texts().toString(), "Stay in the know" in texts())
        assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(controller.get()).lastRequestedPermission.requestedPermissions)
    }

    private fun idle() = repeat(30) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        Thread.sleep(20)
    }
}
