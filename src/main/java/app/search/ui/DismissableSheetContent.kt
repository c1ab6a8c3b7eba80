/*
 * Shows the barcode scanner and calls dismiss after either a camera action or a close selection.
 */
package app.search.ui

import androidx.compose.runtime.Composable
import app.barcode2.BarcodeScannerScreen

class DismissableSheetContent {
    @Composable
    operator fun invoke(dismiss: () -> Unit) {
        BarcodeScannerScreen(onCameraAction = { dismiss() }, onCloseSelected = { dismiss() })
    }
}
