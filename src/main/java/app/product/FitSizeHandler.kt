package app.product

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Handles fit selection.
 * 
 * Launches the fit update for the item in the view model's scope.
 * 
 * @property viewModel ProductViewModel instance
 * @property itemNumber Item number
 */
class FitSizeHandler(
    private val viewModel: ProductViewModel,
    private val itemNumber: String
) : (Fit) -> Unit {
    override fun invoke(fit: Fit) {
        // No dispatcher is given, so this runs on viewModelScope's default, the main dispatcher,
        // and stops when the view model is cleared.
        viewModel.viewModelScope.launch {
            viewModel.updateFit(fit, itemNumber)
        }
    }
}
