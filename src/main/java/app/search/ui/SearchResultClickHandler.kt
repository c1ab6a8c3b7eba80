/*
 * Handles a tap on a search result: logs its title, then acts by target type, either navigating to
 * a category screen or switching the active realm.
 */
package app.search.ui

import app.realm.Realm
import app.routing.Route
import app.search.viewmodel.SearchViewModel
import kotlin.random.Random
import navigation2.NavigationUiModel
import navigation3.CurrentScreen

internal class SearchResultClickHandler(
    private val viewModel: SearchViewModel,
) : (NavigationUiModel) -> Unit {

    override fun invoke(item: NavigationUiModel) {
        viewModel.searchAnalytics.trackSearchResult(item.title)
        // The last route argument is a random integer string, so repeated taps on one category
        // give routes that differ in that value.
        when (item.target) {
            is NavigationUiModel.Target.PathTarget -> viewModel.navigator.navigateByRoute(
                route = CurrentScreen.Category(item.generatedId, item.title, "Category", Random.nextInt().toString())
            )
            // NoneTarget results are logged but trigger nothing else.
            NavigationUiModel.Target.NoneTarget     -> Unit
            NavigationUiModel.Target.WelraZoTarget       -> {
                Route.ACTIVE_REALM_UPDATE = Realm.vip
            }
            is NavigationUiModel.Target.SeasonsTarget  -> {
                Route.ACTIVE_REALM_UPDATE = Realm.seasons
            }
        }
    }
}
