package nextpay.pin

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import app.navigation3.NextPayContent
import app.pin.state.NextPayServiceApi
import kotlinx.coroutines.runBlocking
import navigation.tabs.Tab
import navigation3.NavigationManager
import navigation3.Navigator
import navigation3.Screen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import testing.StartedAppTest
import testing.all
import testing.click
import testing.nodes
import testing.texts
import testing.windows
import java.util.concurrent.TimeUnit

/**
 * The navigation host's NextPay entry with a PIN stored (App's Koin modules): it asks for the PIN,
 * and the fifth wrong one shows the expired-PIN dialog (showStatusDialog), which Continue closes.
 */
@RunWith(RobolectricTestRunner::class)
class NextPayExpiredPinTest : StartedAppTest() {
    private fun shown() = windows().flatMap { texts(it) }

    /** Turns the looper until [done] (about fifteen seconds at most: the PIN store is read off the main thread). */
    private fun until(done: () -> Boolean) {
        repeat(300) {
            if (done()) return
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
    }

    private fun ComponentActivity.press(pin: String) = pin.forEach { digit ->
        nodes(window.decorView).first { it.config.getOrNull(SemanticsActions.OnClick) != null && all(it).texts() == listOf("$digit") }
            .config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }

    @Test
    fun theFifthWrongPinShowsTheExpiredPinDialog() {
        // Frames come with the clock, so the spinners' endless animation lets the looper idle.
        ShadowChoreographer.setPaused(true)
        runBlocking { koin.get<NextPayServiceApi>().setNextPayPin("1234") }
        val navigation = NavigationManager(Tab.entries, Navigator(), Tab.Home)
        navigation.navigate(screen = Screen.NextPay())
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { NextPayContent(navigation)(Screen.NextPay()) }
        until { "Enter your PIN to sign in" in shown() }

        repeat(4) { activity.press("5555") }
        repeat(20) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        assertTrue(shown().toString(), "Your PIN has expired" !in shown())
        activity.press("5555")
        until { "Your PIN has expired" in shown() }
        assertTrue(shown().toString(), "Your PIN has expired" in shown())

        // The button's label follows the theme's text transform.
        val dialog = windows().first { "Your PIN has expired" in texts(it) }
        click(dialog, texts(dialog).first { it.equals("Continue", ignoreCase = true) })
        until { "Your PIN has expired" !in shown() }
        assertTrue(shown().toString(), "Your PIN has expired" !in shown())
    }
}
