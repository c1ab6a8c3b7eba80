package app.cms.ui

import androidx.lifecycle.viewModelScope
import app.peltedor.viewmodel.SlotManagementViewModel
import kotlinx.coroutines.launch

/**
 * WelraZoLoadEffect
 *
 * Launches [SlotManagementViewModel.loadSale] in the view model's scope;
 * started from the launched effect of WelraZoWebviewScreen.
 */
private class WelraZoLoadEffect(private val viewModel: SlotManagementViewModel) {
    /**
     * The load runs in viewModelScope, so it outlives the calling composable and is cancelled only
     * when the view model is cleared. The Job is returned.
     */
    fun start() =
        viewModel.viewModelScope.launch { viewModel.loadSale() }
}
