/*
 * Toggles the scanner sheet by launching ToggleScreenStateLambda in the view model's scope with
 * the current sheet state.
 */
package app.barcode2

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import barcodescan.BarcodeScannerViewModel
import barcodescan.ToggleScreenStateLambda
import barcodescanner.ScannerSheetState
import kotlinx.coroutines.launch

internal class ScreenStateAction(
    private val viewModel: BarcodeScannerViewModel,
    private val screenState: MutableState<ScannerSheetState>
) : () -> Unit {
    override fun invoke() {
        // The state is read before launching, so the coroutine gets it as it was at the tap, even
        // if it changes first.
        val previousState = screenState.value
        viewModel.viewModelScope.launch(block = ToggleScreenStateLambda(previousState, viewModel, null))
    }
}
