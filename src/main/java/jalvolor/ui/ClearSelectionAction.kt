/*
 * Resets the brands selection when the disposable effect is disposed, but only if the state is
 * Success. The department goes back to the default of a new BrandUiState. The letter becomes the
 * first active letter, or an empty string if none is active, and scrollTrigger drops to 0.
 */
package jalvolor.ui

import androidx.compose.runtime.DisposableEffectResult
import app.jalvolor.JalvoLorViewModel
import jalvolor.BrandUiState
import jalvolor.ScreenState

internal class ClearSelectionAction(
    private val viewModel: JalvoLorViewModel,
) : DisposableEffectResult {

    override fun dispose() {
        viewModel.apply {
            val currentState = mutableBrands.value
            if (currentState is ScreenState.Success) {
                val data = currentState.data
                // find returns the first entry whose isActive is true, or null if there is none.
                val firstLetter = data.letters.find { it.isActive }

                mutableBrands.value = ScreenState.Success(
                    data.copy(
                        selectedDepartment = BrandUiState().selectedDepartment,
                        selectedLetter = firstLetter?.letter ?: "",
                        scrollTrigger = 0
                    )
                )
            }
        }
    }
}
