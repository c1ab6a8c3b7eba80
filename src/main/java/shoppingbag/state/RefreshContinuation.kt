/*
 * Suspending helper that reloads the state of a save-for-later view model's product view model.
 */
package shoppingbag.state

import totalplatform.features.shoppingbag.viewmodel.SaveForLaterViewModel

internal suspend fun refresh(viewModel: SaveForLaterViewModel) {
    viewModel.pdpViewModel.loadState()
}
