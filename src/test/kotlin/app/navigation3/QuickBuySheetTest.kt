package app.navigation3

import app.pdp.state.SheetAction
import app.sizeguide.data.RecommendationItemActionDelegate
import appcontrol.FeatureFlags
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import testing.idle

/**
 * A recommendation tile's quick buy on the product page: the page's view model loads the tile's
 * style, its quick buy sheet shows the sizes, and the sheet's add to bag posts the chosen size.
 */
class QuickBuySheetTest : ProductPageTest() {
    @Test
    fun theQuickBuySheetShowsTheSizesAndAddsTheChosenOne() {
        openProductPage()
        val scope = GlobalContext.get().getScope(FeatureFlags.getRealmOrDefault().name)
        // What the tile's quick buy button sends on the page's channel of recommendation actions.
        runBlocking { scope.get<RecommendationItemActionDelegate>().send(SheetAction.QuickBuy("0456162", "pdp")) }
        repeat(5) { if ("Quick add" !in shown()) idle() }
        assertTrue(shown().toString(), shown().containsAll(listOf("Quick add", "Blue Jeans", "S", "M", "View product information")))
        clickAnywhere("M")
        idle()
        // The sheet's button (its label in the button style's capitals), not the page's.
        clickAnywhere("ADD TO BAG")
        val add = postedBagLine()
        assertTrue(add, add.contains("/bag ") && add.contains("\"ItemNumber\":\"0456162\"") && add.contains("\"OptionNumber\":\"2\""))
        idle()
        assertTrue(shown().toString(), "Quick add" !in shown())
    }
}

/** A tile's quick buy whose style has one size and nothing else to choose adds that size at once, with no sheet. */
class QuickBuyNothingToChooseTest : ProductPageTest() {
    override var style = super.style

    @Test
    fun theStylesOneSizeGoesToTheBag() {
        openProductPage()
        // The tile's style, as the server now gives it: size M alone.
        style = style.replace("""{"number":"1","displaySize":"S"},""", "")
        runBlocking { realm.get<RecommendationItemActionDelegate>().send(SheetAction.QuickBuy("0456162", "pdp")) }
        val add = postedBagLine()
        assertTrue(add, add.contains("\"ItemNumber\":\"0456162\"") && add.contains("\"OptionNumber\":\"2\""))
    }
}
