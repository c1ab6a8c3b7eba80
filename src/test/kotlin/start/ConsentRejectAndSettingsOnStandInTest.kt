package start

import app.appcontrol.AppControlState
import app.consent.ConsentCategory
import app.consent.ConsentStatus
import consent.DeviceInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The start command's consent prompt rejected, then the store's settings menu: its rate row from
 * the stand-in's remote settings, its Manage cookies row, which shows the consent choice again, and
 * its country row, whose selector switches the store's country.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class ConsentRejectAndSettingsOnStandInTest {
    private val run = StartRun()

    @After
    fun stop() = run.stop()

    private fun analytics() = GlobalContext.get().get<DeviceInfo>().getConsentStatus(ConsentCategory.PerformanceAnalytics)

    @Test
    fun aRejectedConsentIsChangedFromTheMenuAndTheCountryRowSwitchesTheCountry() {
        run.launch().steps("tap:United States;tap:Confirm;tap:Reject All")
        assertEquals(ConsentStatus.Denied, analytics())
        assertTrue(run.texts().toString(), run.texts().containsAll(listOf("Home", "Bag")))

        run.steps("tap:Settings")
        assertTrue(run.texts().toString(), run.texts().containsAll(listOf("Country / Region", "Manage cookies", "Rate This App - v4.0.28")))
        run.steps("tap:Manage cookies")
        assertTrue(run.texts().toString(), run.texts().containsAll(listOf("Privacy preferences", "Accept All")))
        run.steps("tap:Accept All")
        assertEquals(ConsentStatus.Allowed, analytics())

        run.steps("tap:Settings;tap:Country / Region;tap:United Kingdom;tap:Confirm")
        assertEquals("SHOP_GB", AppControlState.country.value.channelCode)
    }
}
