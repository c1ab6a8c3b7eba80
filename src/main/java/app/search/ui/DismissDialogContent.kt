/*
 * Shows the barcode scanner screen and forwards its close action to the supplied dismiss callback.
 */
package app.search.ui

import androidx.compose.runtime.Composable
import app.barcode2.BarcodeScannerScreen

class DismissDialogContent {

    @Composable
    operator fun invoke(dismiss: () -> Unit) {
        BarcodeScannerScreen(onCloseSelected = { dismiss() })
    }
}
