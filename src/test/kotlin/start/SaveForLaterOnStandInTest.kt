package start

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Save for later from the start command on the stand-in: both lines of the bag saved leave it for
 * the saved items, one saved item removed, the other moved back to the bag.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class SaveForLaterOnStandInTest {
    private val run = StartRun()

    @After
    fun stop() = run.stop()

    @Test
    fun savedLinesLeaveTheBagAndOneMovesBack() {
        run.launch().steps(
            "tap:United Kingdom;tap:Confirm;link:https://store-uk.example/addtobag/?itemnumbers=20200102;tap:VIEW BAG;" +
                "link:https://store-uk.example/addtobag/?itemnumbers=10300103;tap:VIEW BAG;tap:Save for later;tap:Save for later"
        )
        val saved = run.texts()
        assertTrue(saved.toString(), saved.containsAll(listOf("Your bag is empty", "Slim Fit Jeans", "£28.00", "Leather Trainers", "£55.00")))
        assertEquals(saved.toString(), 2, saved.count { it == "Move to bag" })

        run.steps("tap:Remove;tap:Move to bag")
        val moved = run.texts()
        assertTrue(moved.toString(), moved.containsAll(listOf("Leather Trainers", "Qty: 1", "1 items", "Save for later", "Added to bag")))
        assertTrue(moved.toString(), "Move to bag" !in moved && "£28.00" !in moved)
    }
}
