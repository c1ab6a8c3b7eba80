/*
 * Bundles the scanner screen's callbacks and state so they can be called as the Scaffold's content
 * slot, which hands in only the inner padding.
 */
package app.barcode2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import barcodescanner.ScannerSheetState

internal class ScreenBodyContent(
    private val onBarcodeScanned: (String) -> Unit,
    private val onCloseSelected: () -> Unit,
    private val permissionGranted: Boolean,
    private val navigateToSettings: () -> Unit,
    private val toggleState: () -> Unit,
    private val screenState: ScannerSheetState
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // The padding becomes the modifier, keeping the body clear of the top bar. Close and
        // toggle are passed as fresh lambdas that call the stored callbacks.
        BarcodeScannerContent(
            modifier = Modifier.padding(paddingValues),
            onBarcodeScanned = onBarcodeScanned,
            onCloseSelected = { onCloseSelected() },
            permissionGranted = permissionGranted,
            navigateToSettings = navigateToSettings,
            toggleState = { toggleState() },
            screenState = screenState
        )
    }
}
