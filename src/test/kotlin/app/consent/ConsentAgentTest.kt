package app.consent

import app.di16.ConsentEnabledCheck
import app.di16.ScopeProvider
import consent.DeviceInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.StartedAppTest

/**
 * The consent agent as the app's Koin module builds it (App from the manifest): before the consent
 * SDK has started, reset() stores the statuses that the SDK reports; only that Initialized state
 * is kept, and an agent built after a restart starts from it.
 */
@RunWith(RobolectricTestRunner::class)
class ConsentAgentTest : StartedAppTest() {

    @Test
    fun resetStoresTheStatusesAndARestartReloadsThem() {
        val agent = koin.get<DeviceInfo>()
        assertEquals(ConsentState.NotInitialized, agent.state.value)
        assertFalse(agent.isOptedOut())

        // The "empty" key stops before the stored state is reloaded or any consent is set.
        runBlocking { agent.startSdk(androidx.appcompat.app.AppCompatActivity(), "empty", "GB", "en") }
        assertEquals(ConsentState.NotInitialized, agent.state.value)

        agent.reset()
        val stored = agent.state.value as ConsentState.Initialized
        assertEquals(ConsentCategory.entries.toSet(), stored.states.keys)
        assertEquals(ConsentStatus.Unknown, agent.getConsentStatus(ConsentCategory.Functional))
        assertEquals(ConsentStatus.Allowed, agent.getConsentStatus(ConsentCategory.StrictlyNecessary))

        val scope = koin.getScope("_root_")
        val restarted = ConsentAgent(app, ConsentEnabledCheck(scope, null), koin.get(), lazy(ScopeProvider(scope)))
        assertEquals(stored, restarted.state.value)
    }
}
