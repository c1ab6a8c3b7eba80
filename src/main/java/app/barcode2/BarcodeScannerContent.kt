package app.barcode2

import barcodescanner.ScannerSheetState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer

class BarcodeScannerContent(
    val onNumberChange: ((String) -> Unit),
    val onValidate: ((String) -> Boolean),
    val onSubmit: (() -> Unit),
    val onClose: (() -> Unit),
    val uiState: ScannerSheetState,
) : Function3<PaddingValues, Composer, Int, Unit> {
  public override fun invoke(p: PaddingValues, p1: Composer, p2: Int) {
    var dirty: Int = p2
    // Bits 1-2 of the mask are filled in only when the caller left them zero: 4 when p1.changed(p) is
    // true, otherwise 2.
    if (dirty and 6 == 0) dirty = dirty or (if (p1.changed(p)) 4 else 2)
    // The second argument is false only when the 0x13 bits of the mask are exactly 18.
    if (p1.shouldExecute(dirty and 1, dirty and 0x13 != 18)) {
      ManualEntryContent(
          modifier = androidx.compose.ui.Modifier.Companion.padding(p),
          onNumberChange = onNumberChange,
          onValidate = onValidate,
          onSubmit = onSubmit,
          onClose = onClose,
          isEnabled = this.uiState.isEnabled,
          composer = p1,
          changed = 0,
      )
    } else {
      p1.skipToGroupEnd()
    }
  }
}
