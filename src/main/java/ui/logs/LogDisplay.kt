/*
 * Builds the log list screen. showLogScreen lays out a Scaffold with a top bar and passes its
 * inner padding to LogScreenLambda, which calls showLogList. showLogList hands a LogListContent to
 * a LazyColumn, and that content draws the search field and one row per entry.
 */
package ui.logs

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import logstore.LogEntry

@Composable
fun showLogList(
    paddingValues: PaddingValues,
    logs: List<LogEntry>,
    onLogClick: (Long) -> Unit,
    searchQuery: String,
    onSearchQueryChange: (String) -> Unit
) {
    // The remember is keyed on all four inputs, so a new LogListContent is built only when one of
    // them changes. Otherwise the same instance goes to LazyColumn on each recomposition.
    val content = remember(searchQuery, onSearchQueryChange, logs, onLogClick) {
        LogListContent(logs, searchQuery, onLogClick, onSearchQueryChange)
    }
    LazyColumn(contentPadding = paddingValues, content = content)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showLogScreen(
    logs: List<LogEntry>,
    collapse: () -> Unit,
    clearLogs: () -> Unit,
    onBackClicked: () -> Unit,
    onItemClicked: (Long) -> Unit,
    query: String,
    onQueryChanged: (String) -> Unit,
    modifier: Modifier
) {
    // In the top bar, the close icon sits in the navigation slot and calls collapse. The back and
    // clear buttons come from LogTopBarContent. The Scaffold's padding is passed down so the list
    // starts below the bar.
    Scaffold(
        modifier = modifier,
        topBar = {
            CenterAlignedTopAppBar(
                title = TopBarIcons.titleContent,
                navigationIcon = { IconButton(onClick = collapse, content = TopBarIcons.actionsContent) },
                actions = { LogTopBarContent(onBackClicked, clearLogs) }
            )
        }
    ) { padding ->
        LogScreenLambda(padding, logs, onItemClicked, query, onQueryChanged)
    }
}
