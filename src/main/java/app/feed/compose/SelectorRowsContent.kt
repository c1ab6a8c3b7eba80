/*
 * Wraps the sizes, the current selection and both callbacks into one LazyListScope builder for the
 * selector's list content.
 */
package app.feed.compose

import androidx.compose.foundation.lazy.LazyListScope
import app.size.SizeItem

/**
 * Emits one item per size row into the selector's LazyColumn scope.
 */
internal class SelectorRowsContent(
    private val sizes: List<SizeItem>,
    private val selectedSize: SizeItem?,
    private val onSizePicked: (SizeItem) -> Unit,
    private val onDismiss: () -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(result: LazyListScope) {
        // Adds one lazy item per size, and each item looks up its own entry by index.
        result.items(count = sizes.size) { index ->
            SelectorRowItem(sizes, selectedSize, onSizePicked, onDismiss, index)
        }
    }
}
