package start

import java.util.Collections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The start command's store shell: the bag tab's badge counts what add-to-bag links put in the
 * stand-in's bag, a tab without the app bar and back; then the contingency that a test session's
 * link switches on, whose button offers the country selector.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class ShellAndContingencyOnStandInTest {
    private val run = StartRun()

    @After
    fun stop() = run.stop()

    @Test
    fun theBagBadgeCountsTheBagAndTheContingencyOffersTheCountries() {
        run.launch().steps("tap:United Kingdom;tap:Confirm")
        assertTrue(run.texts().toString(), run.texts().containsAll(listOf("[Welnevio logo]", "Pay", "[Settings]")))
        run.steps("link:https://shop.example/addtobag/?itemnumbers=10100101;link:https://shop.example/addtobag/?itemnumbers=20100102")
        assertTrue(run.texts().toString(), Collections.indexOfSubList(run.texts(), listOf("[Bag]", "2")) >= 0)

        run.steps("tap:My Account")
        assertEquals(run.texts().toString(), "My Account", run.texts().first())
        assertFalse(run.texts().toString(), "[Welnevio logo]" in run.texts())
        run.steps("tap:Home")
        assertTrue(run.texts().toString(), run.texts().containsAll(listOf("[Welnevio logo]", "Linen Dresses")))

        run.steps("link:tpappiumtests://start/features=enable:contingency")
        assertEquals(listOf("We'll be back soon", "The shop is closed for maintenance.", "CHANGE COUNTRY"), run.texts())
        run.steps("tap:CHANGE COUNTRY")
        assertTrue(run.texts().toString(), run.texts().containsAll(listOf("Select country", "Ireland", "United States")))
    }
}
