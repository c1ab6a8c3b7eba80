package app.giftcard.ui

import androidx.compose.runtime.Composable

/**
 * Emits nothing. Serves as the block of selectorSheetContent.
 */
object SelectorSheetContent : @Composable (androidx.compose.foundation.layout.ColumnScope) -> Unit {
    @Composable
    override fun invoke(
        p1: androidx.compose.foundation.layout.ColumnScope,
    ) {
    }
}
