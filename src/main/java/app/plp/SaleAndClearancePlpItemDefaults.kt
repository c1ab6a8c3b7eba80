/*
 * Holds three empty composable slots that can serve as no-op header, body and footer defaults.
 */
package app.plp

import androidx.compose.runtime.Composable

object SaleAndClearancePlpItemDefaults {
    val headerSlot: @Composable () -> Unit = {}
    val bodySlot: @Composable () -> Unit = {}
    val footerSlot: @Composable () -> Unit = {}
}
