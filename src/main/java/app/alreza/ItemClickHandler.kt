/*
 * Handles a tap on a hero nav item. The tap is always tracked, then a visible item refreshes realm
 * state and stops, while any other item navigates to its tab.
 */
package app.alreza

import app.appcontrol.AppControlState
import navigation3.HeroNavItem
import navigation3.NavigationManager
import navigation3.Screen
import navigation.tabs.Tab

class ItemClickHandler(private val viewModel: AlreZaViewModel) :
    (HeroNavItem) -> Unit {
    override fun invoke(item: HeroNavItem) {
        val router: NavigationManager = viewModel.router
        viewModel.analytics.trackToolBarOpen(item)
        // A visible item never navigates.
        if (item.isVisible) {
            AppControlState.refreshRealmState()
            return
        }
        // The Search tab is reopened with its state kept when its back stack starts at the search screen
        val searchTab = if (item == Tab.Search) {
            // A missing back stack, or one that starts with another screen, gives null and falls
            // through to the general navigation below.
            if (router.backStacks.value[item]?.firstOrNull() is Screen.Search) item else null
        } else null
        if (searchTab != null) {
            viewModel.router.navigate(searchTab, saveState = true)
            return
        }
        // Saves state only when the tapped item is already the current tab.
        router.navigate(item, saveState = item == router.currentTab.value)
    }
}
