package start

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The start command's favourites: the Favourites tab shows the stand-in's list, Remove takes an item off it there,
 * and the `/favourites` link, from another tab, shows the list as the stand-in now holds it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class FavouritesOnStandInTest {
    private val run = StartRun()

    @After
    fun stop() = run.stop()

    @Test
    fun theTabShowsTheListRemoveTakesAnItemOffAndTheLinkShowsWhatIsLeft() {
        run.launch().steps("tap:United Kingdom;tap:Confirm;tap:Favourites")
        assertTrue(run.texts().toString(), run.texts().containsAll(listOf("Linen Midi Dress", "£38", "Slim Fit Jeans", "£28")))

        run.steps("tap:Remove;tap:Home;link:https://shop.example/favourites")
        assertTrue(run.server!!.calls.toString(), run.server.calls.any { it.startsWith("DELETE ") && "/itemmin/" in it && it.endsWith("/101001/-1") })
        assertEquals(listOf("Slim Fit Jeans"), run.texts().filter { it == "Linen Midi Dress" || it == "Slim Fit Jeans" })
    }
}
