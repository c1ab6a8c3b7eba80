/*
 * Holds two list UI pieces: a headers block that lists each header with a copy-all link, and a
 * lazy list item that binds a ListEntry.Item to ItemCard. HeadersSection only reads the map and
 * writes to the clipboard on tap. ListEntryItem forwards clicks to the view model.
 */
package app.details

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.data.ListEntry
import app.items.ItemCard
import app.list.ListViewModel

@Composable
fun AnimatedVisibilityScope.HeadersSection(
    headers: Map<String, List<String>>,
    clipboard: ClipboardManager
) {
    Column {
        HorizontalDivider(modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 8.dp))
        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
            // With three entries, size - 1 is 2, so dividers follow indexes 0 and 1 only. An empty
            // map draws no rows.
            headers.entries.toList().forEachIndexed { index, entry ->
                HeaderRow(entry.key, entry.value)
                // Divider only between entries, not after the last one
                if (index < headers.entries.size - 1) {
                    HorizontalDivider(color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.08f))
                }
            }
        }
        Spacer(Modifier.height(8.dp))
        Text(
            "Copy All Headers",
            modifier = Modifier
                .clickable {
                    // Uses the same per-line "key: v1, v2" format as the header copy in
                    // NetworkRequestDetailsContent. An empty map copies an empty string.
                    clipboard.setText(
                        AnnotatedString(
                            headers.entries.joinToString("\n") { "${it.key}: ${it.value.joinToString(", ")}" }
                        )
                    )
                }
                .padding(horizontal = 16.dp, vertical = 4.dp)
                .align(Alignment.End),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.labelMedium
        )
    }
}

@Composable
fun LazyItemScope.ListEntryItem(viewModel: ListViewModel, item: ListEntry.Item) {
    // itemState is read from the view model during composition and passed unchanged, along with
    // the click callback.
    val itemState = viewModel.itemState
    ItemCard(item, { viewModel.onItemClick(item) }, itemState)
}
