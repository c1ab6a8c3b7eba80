/*
 * Passes the Scaffold's inner padding and the list arguments to showLogList without changing them.
 */
package ui.logs

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import logstore.LogEntry

@Composable
fun LogScreenLambda(
    scope: PaddingValues,
    logs: List<LogEntry>,
    onLogClick: (Long) -> Unit,
    searchQuery: String,
    onSearchQueryChange: (String) -> Unit
) {
    showLogList(scope, logs, onLogClick, searchQuery, onSearchQueryChange)
}
