package uk.co.welnevio.android

import app.appcontrol.AppControlState
import app.appcontrol.RealmStateHolder
import app.config.ContingencyConfig
import app.consent.ConsentAgent
import app.consent.ConsentState
import app.models.Country
import consent.DeviceInfo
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
}
