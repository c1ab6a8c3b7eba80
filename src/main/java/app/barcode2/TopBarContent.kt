package app.barcode2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Adapts a plain composable to the RowScope slot that the app bar's actions expects. The row scope
 * is ignored.
 */
internal class TopBarContent(private val content: @Composable () -> Unit) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        content()
    }
}
