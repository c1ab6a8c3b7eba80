package uk.co.welnevio.android

import app.appcontrol.AppControlState
import app.appcontrol.RealmStateHolder
import app.config.ContingencyConfig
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
}
