package app.bag.notification

import androidx.compose.runtime.Composable
import app.feature.AppFeatureScreen
import app.navigation3.ProductPageTest
import appcontrol.FeatureFlags
import navigation.tabs.Tab
import navigation3.NavigationManager
import navigation3.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.compose.KoinContext
import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope
import testing.idle

/**
 * A product added to the bag from its page, in the store as App's host shows it: the bag agent's
 * confirmation comes up over the store with the bag line, and its View bag button opens the Bag tab.
 */
class AddedToBagConfirmationTest : ProductPageTest() {
    private lateinit var store: Scope

    @Composable
    override fun show(scope: Scope, screen: Screen.ProductDetailScreen) {
        store = scope
        KoinContext(GlobalContext.get()) { AppFeatureScreen(scope.get(), listOf(FeatureFlags.getRealmOrDefault())) }
    }

    @Test
    fun addingToTheBagShowsTheConfirmationAndViewBagOpensTheBag() {
        openProductPage()
        clickAnywhere("Add to bag")
        idle()
        clickAnywhere("M")
        repeat(10) { if ("Added to bag" !in shown()) idle() }
        assertTrue(shown().toString(), shown().containsAll(listOf("Added to bag", "Size:", "VIEW BAG", "CHECKOUT")))

        clickAnywhere("VIEW BAG")
        repeat(5) { idle() }
        assertEquals(Tab.ShoppingBag, store.get<NavigationManager>().currentTab.value)
        assertTrue(shown().toString(), "Added to bag" !in shown())
    }
}
