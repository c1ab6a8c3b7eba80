package start

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The start command's favourite hearts and the move to the bag: a list tile's heart and a product page's put their
 * styles on the stand-in's list (a filled heart takes its style off), which the Favourites tab then shows; the size
 * sheet adds nothing until a size is chosen, and then moves the item to the bag, off the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class FavouriteHeartsToBagOnStandInTest {
    private val run = StartRun()

    @After
    fun stop() = run.stop()

    /** The names of the Favourites tab's items (the texts above the tabs). */
    private fun listed() = run.texts().takeWhile { it != "Home" }.filter { it in setOf("Linen Midi Dress", "Slim Fit Jeans", "Tiered Maxi Dress", "Oxford Shirt") }

    @Test
    fun theHeartsChangeTheListAndTheSizeSheetMovesAnItemToTheBag() {
        // The dresses' list: Linen Midi Dress is on the list already; its heart takes it off, Tiered Maxi Dress's puts it on.
        run.launch().steps("tap:United Kingdom;tap:Confirm;link:https://shop.example/search?w=dress;tap:Not favourite;tap:Favourite")
        assertEquals(listOf("[Linen Midi Dress]", "[Not favourite]", "[Tiered Maxi Dress]", "[Favourite]"),
            run.texts().filter { it.startsWith("[") && "Dress" in it || it.endsWith("avourite]") }.take(4))
        run.steps("link:https://shop.example/style/st201001/201001;tap:Not favourite")
        assertTrue(run.texts().toString(), "[Favourite]" in run.texts())
        run.steps("tap:Favourites")
        assertEquals(listOf("Slim Fit Jeans", "Tiered Maxi Dress", "Oxford Shirt"), listed())

        // The sheet's ADD TO BAG does nothing without a size.
        run.steps("tap:Add to bag;tap:ADD TO BAG")
        assertTrue(run.texts().toString(), run.texts().containsAll(listOf("Choose size", "30", "32", "ADD TO BAG")))
        assertFalse(run.server!!.calls.toString(), run.server.calls.any { it.startsWith("POST ") && it.endsWith("/bag") })

        run.steps("tap:32;tap:ADD TO BAG")
        assertTrue(run.server.calls.toString(), run.server.calls.any { it.startsWith("POST ") && it.endsWith("/bag") })
        assertTrue(run.server.calls.toString(), run.server.calls.any { it.startsWith("DELETE ") && it.endsWith("/202002/-1") })
        assertEquals(listOf("Tiered Maxi Dress", "Oxford Shirt"), listed())
        assertTrue(run.texts().toString(), run.texts().containsAll(listOf("Added to bag", "Slim Fit Jeans", "32")))
    }
}
