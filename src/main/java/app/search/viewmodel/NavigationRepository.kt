package app.search.viewmodel

/**
 * The kind of search a query runs: the whole store, a sale or clearance department, or the VIP
 * realm; each has its own results path (SearchViewModel.navigateToSearchResults).
 */
sealed class NavigationRepository {
    data object Normal : NavigationRepository()
    data object Sale : NavigationRepository()
    data object Clearance : NavigationRepository()
    data object Vip : NavigationRepository()
}
