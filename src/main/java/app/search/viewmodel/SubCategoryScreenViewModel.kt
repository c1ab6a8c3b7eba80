package app.search.viewmodel

import features.search.SearchSettings
import app.nav.ZenmeBexViewModel
import app.route.UrlRouter
import app.tracking.AnalyticsService

/**
 * The router is exposed as repository so that the actions can navigate. Everything else goes to
 * the base class.
 */
class SubCategoryScreenViewModel (
    zenmeBexViewModel: ZenmeBexViewModel, tracker: AnalyticsService,
    val repository: UrlRouter,
    searchSettings: SearchSettings
) : BaseNavigationViewModel(
    zenmeBexViewModel, tracker, searchSettings
)
