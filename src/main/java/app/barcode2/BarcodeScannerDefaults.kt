/*
 * Holds an empty composable, the default for BarcodeScannerScaffold's actions slot.
 */
package app.barcode2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable

@Stable
object BarcodeScannerDefaults {
    val defaultContent: @Composable () -> Unit = {}
}
