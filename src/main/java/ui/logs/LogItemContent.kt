/*
 * Renders one log row from the entry at the index, showing level, tag, message and a formatted
 * timestamp.
 */
package ui.logs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.util.Date
import logstore.LogEntry

@Composable
fun LazyItemScope.LogItemContent(
    logsProvider: List<LogEntry>,
    onCancelCallback: (Long) -> Unit,
    index: Int
) {
    val log = logsProvider[index]
    // animateItem animates the row when the list changes. A click passes the entry's id to the
    // callback, and timestamp is read as epoch milliseconds.
    ListItem(
        headlineContent = { Text("${log.message}") },
        modifier = Modifier.animateItem().clickable { onCancelCallback(log.id) },
        overlineContent = { Text("${log.tag}") },
        supportingContent = { Text(Date(log.timestamp).toLocaleString()) },
        leadingContent = { Text("${log.level}") }
    )
}
