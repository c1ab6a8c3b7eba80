package app.plp.viewmodel

import app.cms.modules.ContentModule
import app.locale.LocaleDataProvider
import app.plp.data.SearchApiRepository
import app.plp.model.BasePlpViewModel
import app.plp.model.PlpParameters
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import navigation3.NavigationManager

/**
 * The store's product list (a category, a keyword or a sale event), with the CMS banner above its
 * grid and the settings of its filter bar.
 */
class PlpViewModel(
    parameters: PlpParameters,
    repository: SearchApiRepository,
    navigation: NavigationManager,
    localeDataProvider: LocaleDataProvider,
) : BasePlpViewModel(parameters, repository, navigation, localeDataProvider) {

    /** The CMS module shown above the grid; none until one is loaded for the list. */
    val topBanner: StateFlow<ContentModule?> = MutableStateFlow<ContentModule?>(null).asStateFlow()

    /**
     * The filter button is highlighted while a filter is applied; the horizontal filter bar replaces
     * the sort and filter buttons on the categories the horizontal filter configuration lists.
     */
    data class Settings(val highlightFilter: Boolean, val showHorizontalFilterBar: Boolean)

    val settings: Settings
        get() = Settings(request.filters.isNotEmpty(), parameters.criteriaMatched)
}
