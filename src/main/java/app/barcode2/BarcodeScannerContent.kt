package app.barcode2

import barcodescanner.ScannerSheetState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable

class BarcodeScannerContent(
    val onNumberChange: ((String) -> Unit),
    val onValidate: ((String) -> Boolean),
    val onSubmit: (() -> Unit),
    val onClose: (() -> Unit),
    val uiState: ScannerSheetState,
) : @Composable (PaddingValues) -> Unit {
  @Composable
  public override fun invoke(p: PaddingValues) {
      ManualEntryContent(
          modifier = androidx.compose.ui.Modifier.Companion.padding(p),
          onNumberChange = onNumberChange,
          onValidate = onValidate,
          onSubmit = onSubmit,
          onClose = onClose,
          isEnabled = this.uiState.isEnabled,
      )
  }
}
