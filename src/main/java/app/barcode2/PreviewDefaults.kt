/*
 * Holds one shared composable lambda that renders PreviewLambda.
 */
package app.barcode2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable

@Stable
object PreviewDefaults {
    val content: @Composable () -> Unit = {
        PreviewLambda()
    }
}
