/*
 * Reads the saved-for-later feature flag, with false passed as the default. It copies the flag
 * into uiState's enabled field through update, which leaves the other fields as they are.
 */
package totalplatform.features.shoppingbag.viewmodel

import kotlinx.coroutines.flow.update

class ResolveUIComponentStateCoroutine(
    private val viewModel: SaveForLaterViewModel,
) {
    suspend operator fun invoke() {
        val isEnabled = viewModel.featureFlags.getBoolean(
            "app.savedforlater.is-enabled",
            false
        )
        viewModel.uiState.update { state ->
            state.copy(enabled = isEnabled)
        }
    }
}
