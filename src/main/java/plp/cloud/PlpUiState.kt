/*
 * Three data-less states: idle, in progress and response.
 */
package plp.cloud

sealed class PlpUiState {
    data object Idle : PlpUiState()

    data object InProgress : PlpUiState()

    data object Response : PlpUiState()
}
