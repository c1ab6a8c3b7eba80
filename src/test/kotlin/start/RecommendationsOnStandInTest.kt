package start

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The start command's recommendations on a product page: the stand-in's other dresses under a dress, an item's
 * quick buy sheet (a size needed before its add to bag) and a tile that opens its product's page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class RecommendationsOnStandInTest {
    private val run = StartRun()

    @After
    fun stop() = run.stop()

    @Test
    fun theCarouselShowsTheOtherDressesAndQuickAddsOne() {
        run.launch().steps("tap:United Kingdom;tap:Confirm;link:https://shop.example/style/st101001/101-001")
        assertTrue(run.texts().toString(), run.texts().containsAll(listOf("More Dresses", "Tiered Maxi Dress", "£30", "Wrap Midi Dress", "£45")))

        run.steps("tap:Quick add;tap:ADD TO BAG")
        assertTrue(run.texts().toString(), run.texts().containsAll(listOf("View product information", "12")) && "Added to bag" !in run.texts())
        run.steps("tap:10;tap:ADD TO BAG")
        assertTrue(run.texts().toString(), run.texts().containsAll(listOf("Added to bag", "Tiered Maxi Dress", "10", "Only 2 left")))

        run.steps("back;tap:Wrap Midi Dress")
        assertTrue(run.texts().toString(), run.texts().containsAll(listOf("Wrap Midi Dress", "101-004")))
    }
}
