/*
 * Adapts an index-only composable into a lazy item block, ignoring the LazyItemScope receiver.
 */
package app.chip

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal fun ChipItemsContent(
    itemContent: @Composable (Int) -> Unit
): @Composable LazyItemScope.(Int) -> Unit = { index ->
        itemContent(index)
}
