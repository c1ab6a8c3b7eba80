package start

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The start command's product page, from a list's tile: the stand-in's product with its price and item number,
 * its size guide, a change of colour, a sold-out size that can't be picked and a size that goes to the bag.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class ProductPageOnStandInTest {
    private val run = StartRun()

    @After
    fun stop() = run.stop()

    @Test
    fun aTilesPageChangesColourSkipsASoldOutSizeAndAddsToTheBag() {
        run.launch().steps("tap:United Kingdom;tap:Confirm;link:https://shop.example/shop/women-dresses;tap:Linen Midi Dress")
        assertTrue(run.texts().toString(), run.texts().containsAll(listOf("Linen Midi Dress", "£38", "101-001", "Blue", "Choose size")))

        run.steps("tap:Size guide")
        assertTrue(run.texts().toString(), run.texts().containsAll(listOf("Women's clothing", "Bust", "82", "97")))

        // Green has no size 12 left: its tap leaves the size sheet open, and 8 goes to the bag.
        run.steps("back;tap:Blue;tap:Green;tap:Choose size;tap:12")
        assertTrue(run.texts().toString(), "101-002" in run.texts() && "14" in run.texts() && "Added to bag" !in run.texts())
        run.steps("tap:8")
        assertTrue(run.texts().toString(), run.texts().containsAll(listOf("Added to bag", "Size:", "8", "In stock")))
        assertTrue(run.server!!.calls.toString(), run.server.calls.any { it.startsWith("POST ") && it.endsWith("/bag") })
    }
}
