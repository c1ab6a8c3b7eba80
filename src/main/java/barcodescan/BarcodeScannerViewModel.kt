/*
 * Turns the first scanned barcode into navigation to a product detail screen and switches the
 * scanner sheet between camera and manual entry. Sheet and torch state are exposed as read-only
 * StateFlows backed by private mutable flows. Error display and sheet switching run in
 * viewModelScope.
 */
package barcodescan

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.barcode.BarcodeScanEvents
import app.barcode.ScannerPermissions
import androidx.compose.material3.SnackbarHostState as ScannerError
import barcode.BarcodeNormalizer
import barcodescanner.ScannerSheetState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import navigation3.NavigationManager
import navigation3.Screen
import product.category.ProductCategory

class BarcodeScannerViewModel(
    val dialogs: NavigationManager,
    val useCase: ScannerPermissions,
    val scannerController: BarcodeScanEvents
) : ViewModel() {
    /**
     * Set on the first scan so that later scan callbacks return early instead of navigating again;
     * nothing in this class clears it.
     */
    private var scanHandled = false
    val prefixes: List<String> = listOf("POS", "UPOS")

    private val _screenState = MutableStateFlow<ScannerSheetState>(ScannerSheetState.CameraScannerSheet)
    val screenState: StateFlow<ScannerSheetState> = _screenState.asStateFlow()

    private val _torchState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val torchStateFlow: StateFlow<Boolean> = _torchState.asStateFlow()

    fun handleScannedValue(value: String) {
        if (scanHandled) return
        scanHandled = true
        // The prefix list above is handed to the normalizer together with the raw scanned text.
        val normalized = BarcodeNormalizer.normalizeBarcode(value, prefixes)

        // Only the item number comes from the scan; the category is fixed to PRODUCT and the url
        // and title are passed empty.
        dialogs.navigate(
            screen = Screen.ProductDetailScreen(
                itemNumber = normalized,
                itemType = ProductCategory.PRODUCT,
                itemUrl = "",
                title = "",
            ),
        )
    }

    /**
     * Launched in viewModelScope, so the call is cancelled if the ViewModel is cleared first.
     */
    fun showError(error: ScannerError) {
        viewModelScope.launch {
            useCase.showScannerError(error)
        }
    }

    /**
     * Switches based on the state passed in, not on the current flow value, and records an event
     * for the sheet being opened.
     */
    fun toggleScreenState(state: ScannerSheetState) {
        viewModelScope.launch {
            when (state) {
                is ScannerSheetState.CameraScannerSheet -> {
                    _screenState.value = ScannerSheetState.ManualEntrySheet
                    scannerController.trackManualScanOpened()
                }

                is ScannerSheetState.ManualEntrySheet -> {
                    _screenState.value = ScannerSheetState.CameraScannerSheet
                    scannerController.trackScannerOpened()
                }

                // The feature-unavailable sheet has no other sheet to switch to.
                is ScannerSheetState.FeatureUnavailableSheet -> {}
            }
        }
    }

}
