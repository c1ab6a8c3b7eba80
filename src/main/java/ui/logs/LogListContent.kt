/*
 * Fills the lazy list with the search field first, followed by one keyed row per entry in the
 * given order.
 */
package ui.logs

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.TextField
import androidx.compose.ui.Modifier
import logstore.LogEntry

class LogListContent(
    private val logs: List<LogEntry>,
    private val searchQuery: String,
    private val onLogClick: (Long) -> Unit,
    private val onSearchQueryChange: (String) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // The field shows searchQuery and reports edits through onSearchQueryChange. No filtering
        // happens here: the logs list is shown as it is.
        scope.item {
            TextField(
                value = searchQuery,
                onValueChange = onSearchQueryChange,
                modifier = Modifier.fillMaxWidth()
            )
        }
        // Each key is the entry's id, which keeps row state tied to the entry when the list
        // changes. Compose requires keys to be unique, so two entries with the same id would fail.
        scope.items(
            logs.size,
            IndexedItemClick({ log -> log.id }, logs),
            ListItemGetter(logs)
        ) { index ->
            LogItemContent(logs, onLogClick, index)
        }
    }
}
