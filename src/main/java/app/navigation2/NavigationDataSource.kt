package app.navigation2

import kotlinx.coroutines.flow.StateFlow
import navigation2.NavigationUiModel

/**
 * The mega-nav data source: polls while started (see NavigationRepository).
 */
interface NavigationDataSource {
    fun start()
    fun stop()
    fun reset()
    /** The latest navigation menu, or the failure of its last fetch. */
    fun getStateFlow(): StateFlow<Result<List<NavigationUiModel>>>
    /** Loads the menu again (the view model calls it when it starts). */
    suspend fun refresh()
}
