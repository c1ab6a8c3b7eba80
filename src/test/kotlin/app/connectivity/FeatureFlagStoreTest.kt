package app.connectivity

import testing.noOverrides
import androidx.test.core.app.ApplicationProvider
import app.appcontrol.EarlyAccessProvider
import app.config.FeatureFlag
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import flags.FlagSource
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Local flag values against the flag service: a stored value wins until it agrees with the
 * service again, then it is dropped from storage.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FeatureFlagStoreTest {

    @Test
    fun storedFlagsWinAndAlignedOnesArePruned() = runBlocking {
        LDClient.init().apply {
            setFlag("app.a.is-enabled", LDValue.of(true))
            setFlag("app.b.is-enabled", LDValue.of(false))
            setFlag("app.text", LDValue.of("hello"))
        }
        val store = FeatureFlagStore(ApplicationProvider.getApplicationContext(), lazyOf(noOverrides))
        val provider = FeatureFlagProvider(Json, store)
        store.addItem(FeatureFlag("app.a.is-enabled", true, source = FlagSource.DebugConsole))
        store.addItem(FeatureFlag("app.b.is-enabled", true, source = FlagSource.DebugConsole))

        assertTrue(provider.getBoolean("app.b.is-enabled", false))
        assertEquals(
            listOf("app.a.is-enabled" to FlagSource.LaunchDarkly, "app.b.is-enabled" to FlagSource.DebugConsole),
            store.getItems().filter { it.name.startsWith("app.a.") || it.name.startsWith("app.b.") }.map { it.name to it.source }
        )
        assertEquals(listOf("app.b.is-enabled"), store.flagStorage["featureFlags"]!!.map { it.name })

        assertEquals("hello", provider.getString("app.text", ""))
        assertFalse(provider.getBoolean("app.unknown", false))
        assertEquals(7, provider.getInt(7, "app.unknown"))
    }

    @Test
    fun earlyAccessIsOpenOnlyBeforeTheFlaggedDate() = runBlocking {
        val client = LDClient.init()
        val store = FeatureFlagStore(ApplicationProvider.getApplicationContext(), lazyOf(noOverrides))
        val earlyAccess = EarlyAccessProvider(FeatureFlagProvider(Json, store))
        val key = "global.early-access-time-machine.date"

        client.setFlag(key, LDValue.of("2999-01-01T00:00:00+01:00"))
        assertTrue(earlyAccess.fetchConfig())
        client.setFlag(key, LDValue.of("2000-01-01T00:00:00Z"))
        assertFalse(earlyAccess.fetchConfig())
        client.setFlag(key, LDValue.of("2999-01-01T00:00:00"))
        assertFalse(earlyAccess.fetchConfig())
    }
}
