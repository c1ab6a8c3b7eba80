package start

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The product lists and brands of the start command (its screen and graphics) on the stand-in: a keyword's
 * list over two pages, a category's list in the order its link asks, its price and brand filters and Clear,
 * a sale link, a category that doesn't exist, and a department's brands A-Z with a brand's list.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class ProductListsAndBrandsOnStandInTest {
    private val run = StartRun()

    @After
    fun stop() = run.stop()

    private fun assertShows(vararg shown: String, not: String? = null) {
        val texts = run.texts()
        assertTrue(texts.toString(), texts.containsAll(shown.toList()) && not !in texts)
    }

    @Test
    fun listsAreSearchedFilteredAndPagedOnTheStandIn() {
        run.launch()
        // Three styles a page: the fourth "dress" comes with the second page.
        run.steps("tap:United Kingdom;tap:Confirm;link:https://shop.example/search?w=dress")
        assertShows("Linen Midi Dress", "Tiered Maxi Dress", "Wrap Midi Dress", "Silk Maxi Dress")
        assertTrue(run.server!!.calls.any { it.startsWith("GET /api/search?w=dress&page=2&") })

        run.steps("link:https://shop.example/shop/men?sort=price")
        val men = run.texts().filter { it in setOf("Oxford Shirt", "Linen Shirt", "Straight Fit Jeans", "Price: Low to High") }
        assertEquals(listOf("Price: Low to High", "Straight Fit Jeans", "Linen Shirt", "Oxford Shirt"), men)

        run.steps("link:https://shop.example/shop/women;tap:FILTER;tap:£0;tap:£250;tap:Done")
        assertShows("Silk Maxi Dress", not = "Linen Midi Dress")
        run.steps("tap:FILTER;tap:Clear;tap:Kestrel (2);tap:Done")
        assertShows("Chelsea Boots", "Wrap Midi Dress", not = "Silk Maxi Dress")

        run.steps("link:https://shop.example/sale/women")
        assertShows("Search sale", "Chelsea Boots", "Tiered Maxi Dress", not = "Wrap Midi Dress")

        run.steps("link:https://shop.example/shop/women-hats")
        assertShows("No results", "Try another search or fewer filters")

        run.steps("link:https://shop.example/brands/women")
        assertShows("Ashby", "Harrow & Vale", "Kestrel", "Norland")
        run.step("tap:Kestrel")
        assertShows("Chelsea Boots", "Wrap Midi Dress", not = "Linen Midi Dress")
    }
}
