package app.navigation3

import testing.nodes
import testing.all
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.di16.AppModules
import app.tracking.AnalyticsService
import appcontrol.FeatureFlags
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.scope.KoinScope
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import uk.co.welnevio.android.App
import java.util.concurrent.TimeUnit

/**
 * The AI personal shopper as the navigation host shows it: its view model from the app's store
 * modules in the realm scope; entry reports a page view against the screen it was opened from,
 * and the close button goes back, then reports the click.
 */
@RunWith(RobolectricTestRunner::class)
class AiPersonalShopperContentTest {
    private val events = mutableListOf<Map<String, Any?>>()

    @After
    fun stop() = stopKoin()

    private fun ComponentActivity.idle(): List<SemanticsNode> {
        repeat(20) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        return nodes(window.decorView)
    }

    @Test
    fun entryReportsTheViewAndCloseGoesBackThenReportsTheClick() {
        ApplicationProvider.getApplicationContext<App>()
        val koin = GlobalContext.get()
        // The app's analytics service, recording the AI shopper's events on their way through.
        val recorder = object : AnalyticsService by koin.get<AnalyticsService>() {
            override fun trackEvent(name: String, properties: Map<String, Any?>) {
                if (name == "sierra_ai") events += properties
            }
        }
        koin.loadModules(AppModules.storeModule + AppModules.modules + module { single<AnalyticsService> { recorder } }, allowOverride = true)
        val scope = koin.getOrCreateScope(FeatureFlags.getRealmOrDefault().name, named("storeRealm"))
        var backs = 0

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { KoinScope({ scope }) { ScreenContent(androidx.compose.ui.Modifier, "HomePage", { backs++ }) } }
        val nodes = activity.idle()
        assertTrue(nodes.any { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "AI Assistant" } })
        assertEquals(listOf("pageview"), events.map { it["action"] })
        // The option names the screen it was opened from, the agent, the locale and the action.
        assertTrue((events[0]["option"] as String).let { it.startsWith("HomePage | Sierra | ") && it.endsWith(" | pageview") })

        nodes.first { button ->
            SemanticsActions.OnClick in button.config &&
                all(button).any { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Close") == true }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, backs)
        assertEquals(listOf("pageview", "click"), events.map { it["action"] })
    }
}
