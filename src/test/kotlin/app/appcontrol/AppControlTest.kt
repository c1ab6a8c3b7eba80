@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.appcontrol

import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import app.debug.KtorNetworkDebugger
import app.di16.isConsentModeEnabled
import app.evvoro.api.ContentService
import app.evvoro.api.FeatureFlags
import app.evvoro.api.SettingsStore
import app.models.CardType
import appstate.AppStateService
import events.RefreshEvents
import app.network3.BaseUrls
import app.network3.NetworkBuilder
import app.url.AppUrl
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.idle
import uk.co.welnevio.android.App
import uk.co.welnevio.android.MainActivity

/**
 * AppControl as App's Koin modules bind it: one instance behind ContentService and FeatureFlags,
 * giving each flag's default while no flag value is held; FirebaseAbTestFlags as SettingsStore,
 * with no remote values; launch arguments that switch features on; MainActivity's app-state hooks.
 */
@RunWith(RobolectricTestRunner::class)
class AppControlTest {

    /** The country and routes data are fetched from this machine, where nothing answers. */
    @Before
    fun pointTheDataAtThisMachine() {
        val local = AppUrl("http://localhost:9/")
        AppControlState.requestState = NetworkBuilder(
            "", BaseUrls.DEFAULT.copy(countryDataCDN = local, routesDataCDN = local), "", "", null, Json,
            KtorNetworkDebugger(), null
        )
    }

    @After
    fun stop() = stopKoin()

    @OptIn(KoinInternalApi::class)
    @Test
    fun appBindsAppControlAndFlagsFallBackToTheirDefaults() = runBlocking {
        ApplicationProvider.getApplicationContext<App>()
        val koin = GlobalContext.get()
        val flags = koin.get<FeatureFlags>()
        assertSame(flags, koin.get<ContentService>())

        // The consent-mode check that App's consent agent runs before starting the consent SDK.
        assertFalse(isConsentModeEnabled(koin.scopeRegistry.rootScope))
        assertEquals(7, flags.getInt(7, "app.configuration.videocachesize"))
        assertEquals("fallback", flags.getString("cms.headless-content.url", "fallback"))

        // No remote config values are activated, so no flag is overridden.
        assertTrue(koin.get<SettingsStore>().getOverrides().isEmpty())
    }

    @Test
    fun launchArgumentsSwitchFeaturesOnAheadOfTheirDefaults() = runBlocking {
        ApplicationProvider.getApplicationContext<App>()
        val appControl = GlobalContext.get().get<AppControl>()

        appControl.handleLaunchArguments("features=enable:newcheckout,peltedor, persona=")

        assertTrue(appControl.getBoolean("app.newcheckout.is-enabled", false))
        assertTrue(appControl.getBoolean("app.peltedor.is-enabled", false))
        assertTrue(AppControlState.isReady.value)
    }

    @Test
    fun appStateServiceTakesARefreshRequestAndLeavesTheEnteredRealm() {
        ApplicationProvider.getApplicationContext<App>()
        val service = GlobalContext.get().get<AppStateService>()
        RefreshEvents.refreshRequested.value = true
        appcontrol.FeatureFlags.realm.value = CardType.vip

        service.onRefreshRequested()
        service.refreshRealmState()

        assertFalse(RefreshEvents.refreshRequested.value)
        assertNull(appcontrol.FeatureFlags.realm.value)
    }

    @Test
    fun mainActivityKeepsOneRefreshCollectorWhenTheAppComesBackToTheForeground() {
        // The manifest's startup provider, which Android creates with the process: it starts the process lifecycle.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "uk.co.welnevio.android.androidx-startup")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        repeat(2) {
            controller.pause().stop()
            idle()
            controller.restart().resume()
        }
        idle()
        assertEquals(1, RefreshEvents.refreshRequested.subscriptionCount.value)
    }

    @Test
    fun aDestroyedMainActivityLeavesTheProcessLifecycle() {
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        val observers = process.observerCount
        Robolectric.buildActivity(MainActivity::class.java).setup().destroy()
        assertEquals(observers, process.observerCount)
    }
}
