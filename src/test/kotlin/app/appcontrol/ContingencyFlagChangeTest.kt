package app.appcontrol

import app.config.ContingencyType
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testing.StartedAppTest
import uk.co.welnevio.android.MainActivityViewModel
import uk.co.welnevio.android.MainActivityViewModel.Destination

/**
 * A change of the flag service's contingency flags while the app runs (AppControl's flag listener):
 * switched on with a remote contingency, it takes MainActivity's view model to that contingency
 * screen, ahead of connectivity; switched off, the forced screen goes.
 */
@RunWith(RobolectricTestRunner::class)
class ContingencyFlagChangeTest : StartedAppTest() {

    @After
    fun closeFlags() {
        LDClient.get()?.close()
    }

    private fun MainActivityViewModel.awaitForced(forced: Boolean): Destination? {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            val type = (stateFlow.value as? Destination.Contingency)?.contingencyConfig?.contingencyType
            if ((type == ContingencyType.ForcedContingency) == forced) break
            Thread.sleep(10)
        }
        return stateFlow.value
    }

    @Test
    fun theContingencyFlagForcesItsScreenUntilSwitchedOff() {
        val viewModel = koin.get<MainActivityViewModel>()
        val client = LDClient.init()
        client.registerAllFlagsListener(FeatureFlagChangeListener(CoroutineScope(Dispatchers.IO), koin.get<AppControl>()))

        client.setFlag("app.configuration.contingency", LDValue.parse("""{"contingencyType":"ForcedContingency","title":"Down for maintenance"}"""))
        client.setFlag("app.contingency.is-enabled", LDValue.of(true))
        assertEquals("Down for maintenance", (viewModel.awaitForced(true) as Destination.Contingency).contingencyConfig.title)

        client.setFlag("app.contingency.is-enabled", LDValue.of(false))
        val after = viewModel.awaitForced(false)
        assertEquals(after.toString(), false, (after as? Destination.Contingency)?.contingencyConfig?.contingencyType == ContingencyType.ForcedContingency)
    }
}
