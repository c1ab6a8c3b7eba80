package app.dranoto


sealed class UiState {
    data object Unsupported : UiState()
    /**
     * Created without an argument, Success carries Unit.
     */
    data class Success(val data: Unit = Unit) : UiState()
    data object Loading : UiState()
}
