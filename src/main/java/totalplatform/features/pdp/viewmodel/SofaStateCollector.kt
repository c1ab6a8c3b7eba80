/*
 * Merges each emitted recommendations state into the view model's page UI state, keeping the title
 * and replacing or adding the recommendations component; nothing changes unless the current state
 * is a success state.
 */
package totalplatform.features.pdp.viewmodel

import app.pdp.state2.RecommendationsState
import kotlinx.coroutines.flow.FlowCollector
import pdp.sofa.ui.PdpSofaState

class SofaStateCollector(
    private val viewModel: PdpSofaViewModel,
) : FlowCollector<RecommendationsState> {
    override suspend fun emit(recommendationsState: RecommendationsState) {
        val currentUiState = viewModel._sofaUiState.value
        if (currentUiState is PdpSofaState.SuccessState) {
            val recsComponent = PdpComponent.JalviVoComponent(recommendationsState)
            val components = currentUiState.components

            // Find existing recs component
            val recsIndex = components.indexOfFirst { it is PdpComponent.JalviVoComponent }

            // Only the first matching component is replaced: for example, components [A, Recs, B]
            // become [A, newRecs, B], while [A, B] become [newRecs, A, B].
            val newComponents = if (recsIndex != -1) {
                components.toMutableList().apply {
                    set(recsIndex, recsComponent)
                }
            } else {
                // Insert at top if not found
                (listOf(recsComponent) + components).toMutableList()
            }

            viewModel._sofaUiState.value = PdpSofaState.SuccessState(
                title = currentUiState.title,
                components = newComponents
            )
        }
    }
}
