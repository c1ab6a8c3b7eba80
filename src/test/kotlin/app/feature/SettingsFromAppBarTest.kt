package app.feature

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import testing.nodes
import testing.texts
import testing.windows

/**
 * The started app's store shell: the Home tab's app bar has the settings icon (named Settings); it opens the settings
 * menu, and the menu's Settings row opens the app settings screen in the settings sheet.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsFromAppBarTest {
    @After
    fun stop() {
        stopKoin()
        ShadowChoreographer.setPaused(false)
    }

    private fun allTexts() = windows().flatMap { texts(it) }

    /** Runs frames until [done] holds (ten seconds at most). */
    private fun until(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    private fun clickNode(match: (androidx.compose.ui.semantics.SemanticsNode) -> Boolean) {
        var node = windows().flatMap { nodes(it) }.first(match)
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun theAppBarsSettingsMenuOpensTheSettingsScreen() {
        testing.launchOnlineInUk()
        val icon = { n: androidx.compose.ui.semantics.SemanticsNode -> n.config.getOrNull(SemanticsProperties.TestTag) == "tp_appbar_settings_icon" }
        until { windows().flatMap { nodes(it) }.any(icon) }
        // The icon shows the settings icon, named for it.
        assertTrue(windows().flatMap { nodes(it) }.filter(icon).flatMap { testing.all(it) }.any { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Settings") })
        // With the brand's logo in it, the bar keeps its 64 dp.
        val bar = windows().flatMap { nodes(it) }.first { it.config.getOrNull(SemanticsProperties.TestTag) == "tp_appbar" }
        assertEquals(64f * bar.layoutInfo.density.density, bar.size.height.toFloat())

        clickNode(icon)
        until { "Settings" in allTexts() }
        clickNode { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Settings" } }
        until { "Sign Out" in allTexts() }

        assertTrue(allTexts().toString(), allTexts().containsAll(listOf("App Settings", "Sign Out")))
    }
}

/** A remote logo colour that Color cannot read leaves the logo uncoloured: the shell starts without an uncaught error. */
@RunWith(RobolectricTestRunner::class)
class UnreadableLogoColourTest {
    @Test
    fun anUnreadableLogoColourStartsTheShell() {
        val crashes = mutableListOf<Throwable>()
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> crashes += e }
        LDClient.init().setFlag("global.logo-colour.config", LDValue.parse("""{"hexref": "not-a-colour", "name": "Sale"}"""))
        try {
            testing.launchOnlineInUk()
            val bar = { windows().flatMap { nodes(it) }.any { it.config.getOrNull(SemanticsProperties.TestTag) == "tp_appbar" } }
            repeat(100) { if (!bar()) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(20) } }
            assertTrue(bar())
            assertEquals(emptyList<Throwable>(), crashes)
        } finally {
            thread.uncaughtExceptionHandler = handler
            LDClient.get()?.setFlag("global.logo-colour.config", LDValue.ofNull())
            stopKoin()
            ShadowChoreographer.setPaused(false)
        }
    }
}
