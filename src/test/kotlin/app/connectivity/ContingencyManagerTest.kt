package app.connectivity

import androidx.test.core.app.ApplicationProvider
import app.appcontrol.RealmStateHolder
import app.config.ContingencyConfig
import app.config.ContingencyType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The contingency state that MainActivityViewModel reads: no network shows the no-internet
 * screen, a forced remote config wins over connectivity, and online without it means none.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ContingencyManagerTest {
    @Test
    fun offlineForcedAndOnlineStates() {
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val manager = ContingencyManager(ApplicationProvider.getApplicationContext(), scope)

        manager.networkState.value = false
        assertEquals(ContingencyType.NoInternet, RealmStateHolder.contingencyFlow.value.contingencyType)
        assertEquals("No internet connection", RealmStateHolder.contingencyFlow.value.title)

        manager.setConfig(ContingencyConfig(title = "Down", contingencyType = ContingencyType.ForcedContingency))
        manager.setForcedOverride(true)
        assertEquals("Down", RealmStateHolder.contingencyFlow.value.title)

        manager.setForcedOverride(false)
        manager.networkState.value = true
        assertEquals(ContingencyConfig.defaultConfig, RealmStateHolder.contingencyFlow.value)
        scope.cancel()
    }
}
