package uk.co.welnevio.android

import app.appcontrol.AppControlState
import app.appcontrol.RealmStateHolder
import app.config.ContingencyConfig
import app.consent.ConsentAgent
import app.consent.ConsentState
import app.models.Country
import consent.DeviceInfo
import app.evvoro.api.FeatureFlags
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import app.session.AppSessionState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Without a contingency, MainActivity's view model follows the flags that AppControl sets. */
@RunWith(RobolectricTestRunner::class)
class MainActivityViewModelTest {

    @After
    fun stop() {
        stopKoin()
        AppControlState.setChanged(false)
        AppControlState.setReady(false)
        AppSessionState.setSessionReady(false)
        RealmStateHolder.contingencyConfig.value = ContingencyConfig.defaultConfig
        AppControlState.country.value = Country.empty
        AppControlState.abTestTracking.value = null
    }

    /** AppControl reloads a configuration it applied before: changed, not ready. */
    @Test
    fun aReloadAfterAChangeResetsTheSessionAndAsksForACountry() {
        val viewModel = GlobalContext.get().get<MainActivityViewModel>()
        // AppControl's connectivity check reports no validated network first; then none is forced.
        Thread.sleep(300)
        RealmStateHolder.contingencyConfig.value = ContingencyConfig.defaultConfig
        AppSessionState.setSessionReady(true)
        AppControlState.setChanged(true)
        AppControlState.setReady(false)
        ShadowLooper.idleMainLooper()
        assertFalse(AppSessionState.sessionReadyFlow.value)
        assertEquals(MainActivityViewModel.Destination.CountrySelector, viewModel.stateFlow.value)
    }

    /** A country applied and the session ready: the consent banner holds the store back; an answer, or a failed consent SDK, launches it. */
    @Test
    fun consentGatesTheStoreOnceTheSessionIsReady() {
        testing.goOnline()
        val viewModel = GlobalContext.get().get<MainActivityViewModel>()
        val consent = GlobalContext.get().get<DeviceInfo>() as ConsentAgent
        AppControlState.country.value = Country.empty.copy(countryCodeAlpha2 = "gb")
        AppControlState.setChanged(true)
        AppControlState.setReady(true)
        AppSessionState.setSessionReady(true)
        fun shows(destination: MainActivityViewModel.Destination): MainActivityViewModel.Destination? {
            val deadline = System.currentTimeMillis() + 20_000
            while (viewModel.stateFlow.value != destination && System.currentTimeMillis() < deadline) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(10)
            }
            return viewModel.stateFlow.value
        }

        consent.consentFlow.value = ConsentState.DisplayPopup(true)
        assertEquals(MainActivityViewModel.Destination.SplashWithConsent, shows(MainActivityViewModel.Destination.SplashWithConsent))
        consent.consentFlow.value = ConsentState.Error
        assertEquals(MainActivityViewModel.Destination.Launch, shows(MainActivityViewModel.Destination.Launch))
    }

    /** The remote settings that refresh loads: a remote "..._isenabled" value overrides its flag, and an experiment's is reported as an A/B test. */
    @Test
    fun refreshAppliesTheRemoteFlagOverrides() {
        @Suppress("UNCHECKED_CAST")
        val activated = FirebaseRemoteConfig::class.java.getDeclaredField("activated").apply { isAccessible = true }
            .get(FirebaseRemoteConfig.getInstance()) as MutableMap<String, FirebaseRemoteConfigValue>
        activated["app_newbag_experiment_isenabled"] = FirebaseRemoteConfigValue("true")
        val viewModel = GlobalContext.get().get<MainActivityViewModel>()
        // A configuration is applied, so refresh reloads only the remote settings.
        AppControlState.setChanged(true)

        viewModel.refresh()
        val deadline = System.currentTimeMillis() + 20_000
        while (AppControlState.abTestTracking.value == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        val flag = "app.newbag.experiment.is-enabled"
        assertEquals("ab_test" to mapOf("experiment_name" to "1_$flag", "feature_enabled" to flag), AppControlState.abTestTracking.value)
        assertTrue(runBlocking { GlobalContext.get().get<FeatureFlags>().getBoolean(flag, false) })
    }
}
