package app.search.viewmodel

import androidx.lifecycle.ViewModel
import app.nav.NavState
import app.nav.ZenmeBexViewModel
import app.tracking.AnalyticsService
import features.search.SearchSettings
import kotlinx.coroutines.flow.StateFlow
import navigation2.NavigationUiModel

/**
 * The mega-nav menu that the category and sub-category screens show: the shared menu state, and
 * the entry of the tree that a screen's id names.
 */
open class BaseNavigationViewModel(
    zenmeBexViewModel: ZenmeBexViewModel,
    val tracker: AnalyticsService,
    val searchSettings: SearchSettings,
) : ViewModel() {
    val uiState: StateFlow<NavState> = zenmeBexViewModel.sharedState

    /** The menu entry whose generatedId is [id], at any depth, or null before the menu loads. */
    fun findItem(id: String): NavigationUiModel? =
        (uiState.value as? NavState.Success)?.zenmeBexItems?.let { find(it, id) }

    private fun find(items: List<NavigationUiModel>, id: String): NavigationUiModel? {
        for (item in items) {
            if (item.generatedId == id) return item
            find(item.items.orEmpty(), id)?.let { return it }
        }
        return null
    }
}
