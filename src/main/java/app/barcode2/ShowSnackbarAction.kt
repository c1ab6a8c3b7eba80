/*
 * Shows the error snackbar by launching ShowErrorLambda in viewModelScope, so the coroutine lives
 * as long as the view model, not the composition.
 */
package app.barcode2

import androidx.compose.material3.SnackbarHostState
import androidx.lifecycle.viewModelScope
import barcodescan.BarcodeScannerViewModel
import barcodescan.ShowErrorLambda
import kotlinx.coroutines.launch

internal class ShowSnackbarAction(
    private val viewModel: BarcodeScannerViewModel,
    private val snackbarHostState: SnackbarHostState
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch(block = ShowErrorLambda(viewModel, snackbarHostState, null))
    }
}
