package start

import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The start command's favourites from a product page to the bag: the page's heart puts its style on the stand-in's
 * list, which the Favourites tab then shows; the size sheet adds nothing until a size is chosen, and then moves the
 * item to the bag, off the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class FavouritesToBagOnStandInTest {
    private val run = StartRun()

    @After
    fun stop() = run.stop()

    @Test
    fun theProductPagesHeartListsItAndTheSizeSheetMovesAnItemToTheBag() {
        run.launch().steps("tap:United Kingdom;tap:Confirm;link:https://shop.example/style/st201001/201001;tap:Not favourite")
        assertTrue(run.texts().toString(), "[Favourite]" in run.texts())
        run.steps("tap:Favourites")
        assertTrue(run.texts().toString(), run.texts().containsAll(listOf("Linen Midi Dress", "Slim Fit Jeans", "Oxford Shirt", "£24")))

        // The sheet's ADD TO BAG does nothing without a size.
        run.steps("tap:Add to bag;tap:ADD TO BAG")
        assertTrue(run.texts().toString(), run.texts().containsAll(listOf("Choose size", "12", "Sold out", "ADD TO BAG")))
        assertFalse(run.server!!.calls.toString(), run.server.calls.any { it.startsWith("POST ") && it.endsWith("/bag") })

        run.steps("tap:12;tap:ADD TO BAG")
        assertTrue(run.server.calls.toString(), run.server.calls.any { it.startsWith("POST ") && it.endsWith("/bag") })
        assertTrue(run.server.calls.toString(), run.server.calls.any { it.startsWith("DELETE ") && it.endsWith("/101001/-1") })
        // The list (above the tabs) has lost the item; the bag's notice below names it.
        val list = run.texts().takeWhile { it != "Home" }
        assertTrue(list.toString(), "Slim Fit Jeans" in list && "Linen Midi Dress" !in list)
        assertTrue(run.texts().toString(), run.texts().containsAll(listOf("Added to bag", "Linen Midi Dress", "12")))
    }
}
