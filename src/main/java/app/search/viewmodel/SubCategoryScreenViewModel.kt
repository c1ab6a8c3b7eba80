/*
 * Adds a URL router to the base navigation view model. The click handler picks an item's
 * destination and launches SubCategoryLinkAction in viewModelScope, which tracks the click and
 * routes to that destination.
 */
package app.search.viewmodel

import features.search.SearchSettings
import app.nav.ZenmeBexViewModel
import app.route.UrlRouter
import app.tracking.AnalyticsService
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import navigation2.NavigationUiModel

class SubCategoryScreenViewModel (
    zenmeBexViewModel: ZenmeBexViewModel, tracker: AnalyticsService,
    val repository: UrlRouter,
    searchSettings: SearchSettings
) : BaseNavigationViewModel(
    zenmeBexViewModel, tracker, searchSettings
)

/** A sub-category's link opens its product list (SubCategoryLinkAction tracks and routes it). */
fun SubCategoryScreenViewModel.onItemClicked(item: NavigationUiModel) {
    /**
     * A Path target is preferred over a Target role URL, and an item with neither is ignored.
     */
    val path = (item.target as? NavigationUiModel.Target.Path)?.path ?: (item.role as? NavigationUiModel.Role.Target)?.url ?: return
    /**
     * The item's title is passed as the link, so it is split on dashes into category ids.
     */
    viewModelScope.launch { SubCategoryLinkAction(this@onItemClicked, item.title, path)() }
}
