package app.dranoto

import fx.a0_2

sealed class UiState {
    data object Unsupported : UiState()
    /**
     * Created without an argument, Success carries the a0_2 object itself.
     */
    data class Success(val data: a0_2 = a0_2) : UiState()
    data object Loading : UiState()
}
