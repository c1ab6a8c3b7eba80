package app.debugconsole

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import app.debugconsole.navigation.DebugConsoleHandler
import app.evvoro.api.FeatureFlags
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import debug.flags.FlagItemList
import flags.FlagSource
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import logstore.LogEntry
import logstore.LogStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.StartedAppTest
import testing.idle
import testing.nodes
import testing.proxy
import ui.logs.LogViewModel

/**
 * The debug console's Features tab through App's Koin graph: the console's view model lists the
 * flag service's flags, and a flag switched in the list is the value the app's FeatureFlags give;
 * the log screen's view model shows the stored entry of the id it is made for.
 */
@RunWith(RobolectricTestRunner::class)
class DebugConsoleFlagOverrideTest : StartedAppTest() {
    @After
    fun closeFlags() { LDClient.get()?.close() }

    @Test
    fun aFlagSwitchedInTheFeaturesTabReachesFeatureFlags() {
        LDClient.init().setFlag("app.newCheckout", LDValue.of(false))
        val viewModel = koin.get<DebugConsoleViewModel>()
        runBlocking { viewModel.fetchFeatureFlags() }
        val listed = viewModel.featureFlagsState.value.single()
        assertEquals(FlagSource.LaunchDarkly to false, listed.source to listed.isEnabled)

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { FlagItemList(listOf(listed), {}, DebugConsoleHandler(viewModel, 0)::invoke) }
        idle()
        nodes(activity.window.decorView).first { it.config.contains(SemanticsProperties.ToggleableState) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()

        assertEquals(true, runBlocking { koin.get<FeatureFlags>().getBoolean("app.newCheckout", false) })
        val relisted = viewModel.featureFlagsState.value.single()
        assertEquals(FlagSource.DebugConsole to true, relisted.source to relisted.isEnabled)
    }

    @Test
    fun theLogViewModelShowsTheEntryOfItsId() {
        val storage = proxy<LogStorage> { _, args -> flowOf(LogEntry(args?.singleOrNull() as Long? ?: 0, 0, null, null, null)) }
        val state = LogViewModel(storage, 7).uiState
        assertEquals(7L, runBlocking { state.filterNotNull().first() }.id)
    }
}
