package start

import app.appcontrol.AppControlState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start command's first run online: the stand-in's countries are offered, Confirm does nothing
 * until one is picked, and the one chosen opens the store.
 */
@RunWith(RobolectricTestRunner::class)
class FirstRunOnStandInTest {
    private val run = StartRun()

    @After
    fun stop() = run.stop()

    @Test
    fun theStandInsCountriesAreOfferedAndTheChosenOneOpensTheStore() {
        run.launch()
        assertTrue(run.texts().toString(), run.texts().containsAll(listOf("Ireland", "United Kingdom", "United States", "Confirm")))
        // Confirm before a country is picked keeps the selector.
        run.steps("tap:Confirm")
        assertTrue(run.texts().toString(), run.texts().containsAll(listOf("Select country", "Ireland")))
        run.steps("tap:Ireland;tap:Confirm")
        assertEquals("SHOP_IE", AppControlState.country.value.channelCode)
        assertTrue(run.texts().toString(), run.texts().containsAll(listOf("Home", "Bag")))
        assertTrue(run.server!!.calls.toString(), run.server.calls.any { it.startsWith("GET /msdk/evalx/contexts/") })
    }
}
