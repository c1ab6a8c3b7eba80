/*
 * Reads the view model's config and writes three UI values into uiState in one update: the
 * filter/sort icon flag, search bar visibility and progress mode. MutableStateFlow.update may
 * rerun its lambda under contention, so the lambda only computes values and copies state.
 */
package plp.cloud

import app.appcontrol.AppControlState
import app.plp.isSaleOrClearancePath
import app.plp2.PlpConfig
import app.plp2.ProgressMode
import kotlinx.coroutines.flow.update
import ob.BundleStore

class ResolveUiComponentStateAction(
        private val viewModel: PlpViewModel,
) {
    suspend operator fun invoke() {
        val config = viewModel.config
        val showFilterSortIcon = config.plpSortFilterIconsEnabled
        val showSearchBanner = config.plpSearchBannersEnabled
        viewModel.uiState.update {
            // The search bar shows only when search banners are enabled and isSaleOrClearancePath
            // rejects the criteria URL.
            val canAttach = showSearchBanner && isSaleOrClearancePath(config.criteriaUrl).not()
            val path = config.criteriaUrl
            // Sale and clearance paths get their own progress mode
            val progressMode = when {
                // App control, or a disabled progress-mode flag, forces None before any path is
                // checked.
                AppControlState.isEnabled() -> ProgressMode.None
                !PlpConfig.isProgressModeEnabled() -> ProgressMode.None
                // "/Sale/shoes" matches the prefix, since case is ignored, but gets Sale only if
                // textAfter returns non-blank text. Otherwise it falls through to None.
                path.startsWith("/sale", ignoreCase = true) &&
                        BundleStore.textAfter(path, "sale").isNotBlank() -> ProgressMode.Sale
                path.startsWith("/clearance", ignoreCase = true) &&
                        BundleStore.textAfter(path, "clearance").isNotBlank() -> ProgressMode.Clearance
                else -> ProgressMode.None
            }
            // Every other uiState field is kept as it was by copy.
            it.copy(showFilterSortIcon = showFilterSortIcon, showSearchBar = canAttach,
                    progressMode = progressMode
            )
        }
    }
}
