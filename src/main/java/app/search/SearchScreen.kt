/*
 * Shows a searchable list of recorded network requests. searchScreen collects NetworkLogState.logs
 * and sorts it so entries with a response come first, newest received first. It then filters the
 * list by the text typed into SearchField, and resultsColumn draws one itemRow per remaining
 * entry. Tapping a row passes that entry's id to onItemClicked. The back, close and Clear buttons
 * only invoke the caller's callbacks, so the query text is the only state this screen owns.
 */
package app.search

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.networklog.NetworkLogEntry
import app.networklog.NetworkLogState
import app.searchfield.SearchField
import java.util.Locale

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun searchScreen(
    onBackClicked: () -> Boolean,
    collapse: () -> Unit,
    modifier: Modifier,
    clearRequests: () -> Unit,
    onItemClicked: (String) -> Unit
) {
    // Plain remember keeps the query across recompositions, but the query is lost when the screen
    // leaves composition or the configuration changes.
    val queryState = remember { mutableStateOf("") }
    // Until the flow first emits, the list is empty. Each emission recomposes the screen, which
    // re-sorts and re-filters the whole list.
    val allLogs = NetworkLogState.logs.collectAsState(initial = emptyList()).value
    // Entries with a response come first, then newest first by receivedAtMillis.
    val sortedLogs = allLogs.sortedWith(
        compareByDescending<NetworkLogEntry> { it.response != null }
            .thenByDescending { it.response?.receivedAtMillis ?: 0L }
    )

    // isBlank means a query of only spaces shows every entry instead of matching URLs that contain
    // spaces.
    val filteredLogs: List<NetworkLogEntry> = if (queryState.value.isBlank()) {
        sortedLogs
    } else {
        // Only the URL is matched, and case is ignored, so "API" matches a URL containing
        // "/api/users". The method is not searched.
        sortedLogs.filter { it.url.contains(queryState.value, ignoreCase = true) }
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            CenterAlignedTopAppBar(
                title = { Text("Search") },
                navigationIcon = {
                    IconButton(onClick = { onBackClicked() }) {
                        Icon(
                            imageVector = Icons.Default.KeyboardArrowLeft,
                            contentDescription = "Go back"
                        )
                    }
                },
                actions = {
                    IconButton(onClick = { collapse() }) {
                        Icon(Icons.Default.Close, contentDescription = "Close")
                    }
                }
            )
        }
    ) { padding ->
        Box(modifier = Modifier.fillMaxSize().padding(padding)) {
            Column(modifier = Modifier.fillMaxSize()) {
                SearchField(
                    query = queryState.value,
                    onQueryChange = { newQuery -> queryState.value = newQuery },
                    onClear = { queryState.value = "" },
                    modifier = Modifier.background(Color.White)
                )
                // weight(1f) gives the list only the height left after the search field and the
                // Clear button, which keeps the button visible at the bottom however long the list
                // grows.
                resultsColumn(
                    modifier = Modifier.fillMaxSize().weight(1f),
                    onItemClicked = onItemClicked,
                    itemsList = filteredLogs
                )
                Column(modifier = Modifier.fillMaxWidth()) {
                    // The list clears only when NetworkLogState.logs emits a new value after
                    // clearRequests runs. This button does not touch the local list.
                    Button(
                        onClick = { clearRequests() },
                        modifier = Modifier.fillMaxWidth().padding(16.dp).height(44.dp),
                        shape = RoundedCornerShape(22.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = MaterialTheme.colorScheme.primary,
                            contentColor = MaterialTheme.colorScheme.onPrimary
                        )
                    ) {
                        Text("Clear", style = MaterialTheme.typography.labelLarge)
                    }
                }
            }
        }
    }
}

@Composable
fun resultsColumn(
    modifier: Modifier,
    onItemClicked: (String) -> Unit,
    itemsList: List<NetworkLogEntry>
) {
    Box(modifier = modifier.background(Color.LightGray)) {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // Keying by id lets rows keep their identity and animate when re-sorting moves them.
            // Ids must be unique, because LazyColumn rejects duplicate keys.
            items(itemsList, key = { it.id }) { item ->
                itemRow(item, onItemClicked)
                HorizontalDivider()
            }
        }
    }
}

@Composable
fun LazyItemScope.itemRow(
    item: NetworkLogEntry,
    onItemClicked: (String) -> Unit
) {
    // animateItem needs LazyItemScope, which is why itemRow is an extension on that scope.
    // clickable is applied before padding, so the padded area also responds to taps.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .animateItem()
            .clickable { onItemClicked(item.id) }
            .background(Color.White)
            .padding(horizontal = 12.dp, vertical = 10.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val methodStyle = MaterialTheme.typography.bodySmall
            Text(text = methodLabel(item.method), style = methodStyle)
        }
    }
}

/**
 * Locale.ROOT keeps the label independent of the device language. Under a Turkish locale,
 * "options" would otherwise become "OPTİONS" with a dotted capital I.
 */
private fun methodLabel(method: String): String = method.uppercase(Locale.ROOT)
