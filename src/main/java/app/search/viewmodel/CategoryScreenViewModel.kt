package app.search.viewmodel

import androidx.lifecycle.viewModelScope
import app.analytics.LoadTimerEvent
import app.nav.ZenmeBexViewModel
import app.route.UrlRouter
import app.tracking.AnalyticsService
import features.search.SearchSettings
import kotlinx.coroutines.launch
import navigation2.NavigationUiModel
import navigation3.NavigationManager
import navigation3.Screen

/**
 * A department's categories: a category with a link opens it, any other opens its sub-categories.
 */
class CategoryScreenViewModel(
    zenmeBexViewModel: ZenmeBexViewModel,
    val analyticsService: AnalyticsService,
    val linkHandler: UrlRouter,
    searchSettings: SearchSettings,
    val navigator: NavigationManager,
) : BaseNavigationViewModel(zenmeBexViewModel, analyticsService, searchSettings) {

    fun onItemClicked(item: NavigationUiModel) {
        val role = item.role
        if (role is NavigationUiModel.Role.Target) {
            viewModelScope.launch { linkHandler.process(role.url, LoadTimerEvent.ZENMEBEX_TO_PLP.getTimerPath()) }
        } else {
            navigator.navigate(screen = Screen.SubCategory(item.generatedId, item.title, "SubCategory"))
        }
        analyticsService.trackEvent("header", mapOf("nav_cat_open" to (item.parentTitle ?: ""), "nav_sub_cat_open" to item.title))
    }
}
