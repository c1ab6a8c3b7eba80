/*
 * Builds the single-log detail screen. screenContent collects the view model's StateFlow as
 * Compose State and gives it, with the Scaffold padding, to LogDetailContent. When an entry is
 * present, logDetailsContent lays out a scrolling column of labelled cards. Each card is a
 * logInfoRow, which wraps a LogCard inside a Material Card.
 */
package ui.logs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import java.util.Date
import logstore.LogEntry

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun screenContent(
    viewModel: LogViewModel,
    onBackClicked: () -> Boolean,
    collapse: () -> Unit,
    modifier: Modifier
) {
    // Collecting here makes the composable a subscriber, so the WhileSubscribed flow observes
    // storage only while this screen is composed.
    val log = viewModel.uiState.collectAsState()
    Scaffold(
        modifier = modifier,
        topBar = {
            CenterAlignedTopAppBar(
                title = LogComposables.headerContent,
                navigationIcon = { IconButton(onClick = { onBackClicked() }, content = LogComposables.footerContent) },
                actions = { IconButton(onClick = collapse, content = LogComposables.spacerContent) }
            )
        }
    ) { map ->
        LogDetailContent(map, log)
    }
}

@Composable
fun logInfoRow(
    modifier: Modifier,
    index: String,
    body: String,
    containerColor: Color = Color.Unspecified,
    onClick: () -> Unit = {}
) {
    // The Card body runs in ColumnScope, which is what lets the LogCard extension be called inside
    // it. The default onClick does nothing.
    Card(
        onClick = onClick,
        modifier = modifier,
        colors = CardDefaults.cardColors(containerColor = containerColor)
    ) {
        LogCard(index, body)
    }
}

@Composable
fun logDetailsContent(
    map: PaddingValues,
    log: LogEntry
) {
    // Scaffold padding comes before verticalScroll, so the bar insets stay fixed. The 16dp padding
    // comes after it, so that margin scrolls with the cards.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(map)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Both cards have weight 1f, so they split the row's width evenly.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            logInfoRow(Modifier.weight(1f), "Time", Date(0L).toLocaleString())
            logInfoRow(Modifier.weight(1f), "Level", "")
        }
        logInfoRow(Modifier.fillMaxWidth(), "Tag", "null")
        logInfoRow(Modifier.fillMaxWidth(), "Message", "null")
        logInfoRow(Modifier.fillMaxWidth(), "Stack Trace", "null")
    }
}
