/*
 * Renders a detail screen for one network request in Jetpack Compose. ShowDetailScaffold collects
 * the view model's UI state and passes it down through stateless composables. DetailContent lays
 * it out as one scrolling column: a summary card, request header and body previews, a response
 * headers card and a response card. State flows down and user actions flow back up as callbacks:
 * back and close go to the caller, while expanding and collapsing the response go to the view
 * model. Each headers or preview card keeps its own expanded flag in saveable state and copies
 * text through the platform clipboard manager.
 */
package app.details

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.details.NetworkRequestDetailsViewModel.NetworkRequestDetailsUiState

/**
 * Passes the top bar callbacks straight through from the caller and wraps the view model calls in
 * lambdas, so DetailContent and its children never touch the view model.
 */
@Composable

fun ShowDetailScaffold(
    onBackClicked: () -> Boolean,
    collapse: () -> Unit,
    modifier: Modifier,
    viewModel: NetworkRequestDetailsViewModel
) {
    // Collection runs only while the lifecycle is at least STARTED, and each new emission
    // recomposes the whole screen from the new state.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // The padding values the Scaffold supplies for its top bar must be applied by DetailContent,
    // or the first card would draw underneath the bar.
    Scaffold(
        modifier = modifier,
        topBar = {
            BackButtonBar(
                onBackClicked = onBackClicked,
                collapse = collapse
            )
        }
    ) { paddingValues ->
        DetailContent(
            paddingValues = paddingValues,
            uiState = uiState,
            onExpandResponse = { viewModel.expandResponse() },
            onCollapseResponse = { viewModel.collapseResponse() }
        )
    }
}

/**
 * Sections always appear in the same order, and a null section in the state is left out entirely
 * rather than shown as an empty card.
 */
@Composable
fun DetailContent(
    paddingValues: PaddingValues,
    uiState: NetworkRequestDetailsUiState,
    onExpandResponse: () -> Unit,
    onCollapseResponse: () -> Unit
) {
    // Modifier order matters here: the Scaffold padding comes before verticalScroll so the scroll
    // area starts below the bar, while the grey background and 16dp inset come after it and so
    // belong to the scrolled content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .verticalScroll(rememberScrollState())
            .background(Color.Gray)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Request summary
        Card(modifier = Modifier.fillMaxWidth()) {
            RequestSummary(uiState)
        }

        // Request Section
        Text("Request", style = MaterialTheme.typography.titleMedium)

        // Passing showFullText as true makes this card, and the request body card below, start
        // expanded.
        uiState.request?.let { request ->
            ShowContentPreview(
                label = "Request Headers",
                rawContent = request.raw,
                prettyContent = request.pretty,
                prettyPrinted = request.prettyPrinted,
                showFullText = true
            )
        }

        uiState.requestBody?.let { requestBody ->
            ShowContentPreview(
                label = "Request Body",
                rawContent = requestBody.raw,
                prettyContent = requestBody.pretty,
                prettyPrinted = requestBody.prettyPrinted,
                showFullText = true
            )
        }

        // Response Section
        Text("Response", style = MaterialTheme.typography.titleMedium)

        // A non-null but empty map still produces the card, just with no header rows.
        uiState.responseHeaders?.let { headers ->
            HeadersList(headers)
        }

        // Unlike the sections above, the response card is always shown, whatever is null in the
        // state.
        ActionButtons(
            state = uiState,
            onCollapseResponse = onCollapseResponse,
            onExpandResponse = onExpandResponse,
        )
    }
}

@Composable
fun RequestSummary(state: NetworkRequestDetailsUiState) {
    // Read once per composition and captured by the click handler below.
    val clipboardManager = LocalClipboardManager.current

    Column(
        modifier = Modifier.padding(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text("URL: ${state.url}", style = MaterialTheme.typography.titleSmall)
        Text("Method: ${state.method}", style = MaterialTheme.typography.bodyMedium)
        // A null status code or duration drops that line rather than printing "null".
        state.statusCode?.let {
            Text("Status: $it", style = MaterialTheme.typography.bodyMedium)
        }
        state.durationMs?.let {
            // A duration of 250 renders as "Duration: 250ms".
            Text("Duration: ${it}ms", style = MaterialTheme.typography.bodyMedium)
        }

        Text(
            text = "Copy URL",
            modifier = Modifier
                .clickable {
                    // Copies the bare URL from state, not the "URL: " prefixed label shown above.
                    clipboardManager.setText(AnnotatedString(state.url))
                }
                .padding(top = 8.dp),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.labelMedium
        )
    }
}

@Composable
fun HeadersList(
    headersMap: Map<String, List<String>>,
    modifier: Modifier = Modifier
) {
    val clipboardManager = LocalClipboardManager.current
    // Starts collapsed; rememberSaveable keeps the toggle across configuration changes.
    val expanded = rememberSaveable { mutableStateOf(false) }

    Card(
        modifier = modifier.fillMaxWidth(),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only the title toggles expansion; the Copy text is a separate click target, so
                // copying never collapses or expands the list.
                Text(
                    text = "Response Headers",
                    modifier = Modifier
                        .weight(1f)
                        .clickable { expanded.value = !expanded.value },
                    style = MaterialTheme.typography.titleSmall
                )
                Text(
                    text = "Copy",
                    modifier = Modifier.clickable {
                        // Copies every header whether or not the list is expanded, one per line
                        // with multiple values joined by commas, so Accept mapped to a and b
                        // becomes "Accept: a, b".
                        clipboardManager.setText(
                            AnnotatedString(
                                headersMap.entries.joinToString("\n") { "${it.key}: ${it.value.joinToString(", ")}" }
                            )
                        )
                    },
                    style = MaterialTheme.typography.labelMedium
                )
            }

            // While collapsed, no HeaderRow is composed at all.
            if (expanded.value) {
                headersMap.forEach { (headerKey, headerValues) ->
                    HeaderRow(headerKey, headerValues)
                }
            }
        }
    }
}

/**
 * The key and the values share the row width 40/60 after the fixed 8dp spacer, and each takes as
 * many lines as it needs.
 */
@Composable
fun HeaderRow(
    headerKey: String,
    headerValues: List<String>,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            headerKey,
            modifier = Modifier.weight(0.4f),
            style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            headerValues.joinToString(", "),
            modifier = Modifier.weight(0.6f),
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BackButtonBar(
    onBackClicked: () -> Boolean,
    collapse: () -> Unit
) {
    // onBackClicked returns a Boolean, so it is wrapped in a lambda to fit onClick's no-result
    // signature and its result is discarded.
    TopAppBar(
        title = { Text("Request Details") },
        navigationIcon = {
            IconButton(onClick = { onBackClicked() }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
            }
        },
        actions = {
            IconButton(onClick = collapse) {
                // Close calls collapse directly, with no extra step in between.
                Icon(Icons.Filled.Close, contentDescription = "Collapse")
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = Color.Gray,
            navigationIconContentColor = Color.Black,
            titleContentColor = Color.Black,
            actionIconContentColor = Color.Black
        )
    )
}

@Composable
fun ShowContentPreview(
    modifier: Modifier = Modifier,
    label: String,
    rawContent: String,
    prettyContent: String,
    prettyPrinted: Boolean,
    showFullText: Boolean
) {
    // showFullText only seeds the flag on first composition; later changes to that argument are
    // ignored once the saved value exists.
    val expanded = rememberSaveable { mutableStateOf(showFullText) }
    val clipboardManager = LocalClipboardManager.current

    // Expanded shows the pretty text when prettyPrinted is set and the raw text otherwise.
    // Collapsed always uses the raw text: 250 characters become the first 100 plus "...", and 100
    // characters or fewer are shown unchanged.
    val contentToShow = if (expanded.value && prettyPrinted) {
        prettyContent
    } else if (expanded.value) {
        rawContent
    } else if (rawContent.length > 100) {
        rawContent.take(100) + "..."
    } else rawContent


    // Monospace is used only when pretty text is actually on screen, so the collapsed raw preview
    // keeps the normal body style.
    val contentStyle = if (expanded.value && prettyPrinted) {
        MaterialTheme.typography.bodySmall.copy(fontFamily = FontFamily.Monospace)
    } else MaterialTheme.typography.bodyMedium

    Card(
        modifier = modifier.fillMaxWidth(),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = label,
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.titleSmall
                )
                Text(
                    text = "Copy",
                    modifier = Modifier.clickable {
                        // Always copies the raw content, even when the pretty version is the one
                        // displayed.
                        clipboardManager.setText(AnnotatedString(rawContent))
                    },
                    style = MaterialTheme.typography.labelMedium
                )
            }

            // Tapping the content toggles between the preview and the full text
            Text(
                text = contentToShow,
                modifier = Modifier.clickable { expanded.value = !expanded.value },
                style = contentStyle
            )
        }
    }

}

/**
 * Reads the clipboard manager here and hands it to ResponseCard, together with the state and both
 * response callbacks, inside a full-width elevated card.
 */
@Composable
fun ActionButtons(
    state: NetworkRequestDetailsUiState,
    onCollapseResponse: () -> Unit,
    onExpandResponse: () -> Unit,
) {
    val clipboardManager = LocalClipboardManager.current

   Card(
        Modifier.fillMaxWidth(),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
   ) {
        ResponseCard(
            state=state,
            onCollapse =onCollapseResponse,
            onExpand = onExpandResponse,
            clipboardManager = clipboardManager
        )
    }
}
