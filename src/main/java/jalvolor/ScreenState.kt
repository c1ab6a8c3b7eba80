/*
 * A screen is idle, succeeded with a BrandUiState, or failed for a named department.
 */
package jalvolor

sealed class ScreenState {
    object Idle : ScreenState()
    data class Success(val data: BrandUiState) : ScreenState()
    data class Error(val departmentName: String) : ScreenState()
}
