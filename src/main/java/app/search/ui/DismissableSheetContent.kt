package app.search.ui

import androidx.compose.runtime.Composable
import app.barcode.BarcodeScannerScreen

class DismissableSheetContent {
    @Composable
    operator fun invoke(dismiss: () -> Unit) {
        // The scanner's onDismiss runs the dismiss lambda it was given.
        BarcodeScannerScreen(onDismiss = { dismiss() })
    }
}
