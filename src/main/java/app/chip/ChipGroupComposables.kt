/*
 * Lays out count chips in a horizontally scrolling lazy row, spaced 16dp apart and top-aligned by
 * default, composing each one by index through content.
 */
package app.chip

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun ChipGroup(
    modifier: Modifier = Modifier,
    count: Int,
    padding: PaddingValues = PaddingValues(),
    alignment: Alignment.Vertical = Alignment.Top,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(16.dp),
    content: @Composable (Int) -> Unit
) {
    LazyRow(
        modifier = modifier,
        contentPadding = padding,
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = alignment
    ) {
        // ChipItemsContent drops the LazyItemScope receiver, so content only sees the index; a
        // count of 0 leaves the row empty.
        items(count, itemContent = ChipItemsContent(content))
    }
}
