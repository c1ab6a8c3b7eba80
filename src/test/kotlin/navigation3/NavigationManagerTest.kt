package navigation3

import navigation.tabs.Tab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/** One back stack a tab: pushes, pops, and back from a tab's root to the root tab. */
class NavigationManagerTest {

    private val manager = NavigationManager(Tab.entries, Navigator(), Tab.Home)

    private fun stack(tab: Tab) = manager.backStacks.value[tab].orEmpty().toList()

    @Test
    fun eachTabKeepsItsOwnStackAndBackReturnsToTheRootTab() {
        val bag = Screen.ShoppingBag()
        manager.selectTab(Tab.Search)
        manager.navigate(screen = bag)
        assertEquals(Tab.Search, manager.currentTab.value)
        assertEquals(listOf(Tab.Search.rootScreen, bag), stack(Tab.Search))
        assertEquals(listOf(Tab.Home.rootScreen), stack(Tab.Home))

        assertTrue(manager.popScreen())
        assertEquals(listOf(Tab.Search.rootScreen), stack(Tab.Search))
        // At a non-root tab's root, back switches to the root tab.
        assertTrue(manager.popScreen())
        assertEquals(Tab.Home, manager.currentTab.value)
        // At the root tab's root there is nothing left: the caller handles back.
        assertFalse(manager.popScreen())
    }

    @Test
    fun popCurrentResetsTheTabToItsRootScreen() {
        manager.navigate(screen = Screen.Favourites())
        manager.navigate(Tab.Home, popCurrent = true)
        assertEquals(listOf(Tab.Home.rootScreen), stack(Tab.Home))
    }

    @Test
    fun aScreenAlreadyOnTheStackIsShownAgain() {
        // The /shoppingbag link while the checkout is open in the Bag tab.
        manager.selectTab(Tab.ShoppingBag)
        manager.navigate(screen = Screen.Checkout())
        manager.navigate(Tab.ShoppingBag, screen = Screen.ShoppingBag())
        assertEquals(listOf(Tab.ShoppingBag.rootScreen), stack(Tab.ShoppingBag))
    }

    @Test
    fun onlyTheHomePageShowsTheMegaNavBar() = runBlocking {
        assertTrue(manager.state.first().showZenmeBex)
        manager.navigate(screen = Screen.Favourites())
        assertFalse(manager.state.first().showZenmeBex)
    }
}
