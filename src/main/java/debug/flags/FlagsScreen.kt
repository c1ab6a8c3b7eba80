/*
 * Renders a searchable debug list of feature flags, each row showing a source-tagged label and an
 * enabled checkbox. FlagSearchScreen keeps the search text in remembered state and filters the
 * incoming flags by name on every recomposition. It then hands the result to FlagItemList. The
 * list holds no state of its own: clicks and checkbox changes go straight to the caller's
 * callbacks, so a checkbox only changes once the caller passes in updated flags.
 */
package debug.flags

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.config.FeatureFlag
import flags.FlagSource

/**
 * Draws one clickable row plus a divider per flag, with no header or empty-state row, so an empty
 * list shows nothing.
 */
@Composable
internal fun FlagItemList(
    flags: List<FeatureFlag>,
    onItemClicked: (FeatureFlag) -> Unit,
    onToggleFlag: (FeatureFlag) -> Unit,
) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        items(flags) { flag ->
            Column {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.LightGray)
                        .clickable { onItemClicked(flag) }
                        .padding(horizontal = 16.dp, vertical = 10.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Show only the part after the first dot of the flag key, if any
                    val value = flag.name.split(".").getOrElse(1) { flag.name }

                    // The label keeps only the second dot-separated segment of the name, or the
                    // whole name if it has no dot. For example, "ui.dark_mode" from LaunchDarkly
                    // gives "LD - dark_mode", while "a.b.c" gives only "b". Any source other than
                    // LaunchDarkly or Firebase is tagged "DC".
                    val label = when (flag.source) {
                        FlagSource.LaunchDarkly -> "LD - $value"
                        FlagSource.Firebase -> "FB - $value"
                        else -> "DC - $value"
                    }

                    // Colour reflects override state first: an overridden flag from DebugConsole
                    // is blue, an overridden flag from any other source is green, and any flag
                    // that is not overridden is dark grey whatever its source.
                    val color: Color = if (flag.isOverridden) when (flag.source) {
                        FlagSource.DebugConsole -> Color.Blue
                        else -> Color.Green
                    } else Color.DarkGray

                    Text(
                        text = label,
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = 8.dp),
                        color = color,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    // The callback receives a copy with the new isEnabled value, and the displayed
                    // flag is left unchanged.
                    Checkbox(
                        checked = flag.isEnabled,
                        onCheckedChange = { isChecked ->
                            onToggleFlag(flag.copy(isEnabled = isChecked))
                        },
                    )
                }
                HorizontalDivider(
                    Modifier,
                    thickness = 1.dp,
                    color = MaterialTheme.colorScheme.outlineVariant,
                )
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun FlagSearchScreen(
    modifier: Modifier,
    flags: List<FeatureFlag>,
    onBackClicked: () -> Unit,
    collapse: () -> Unit,
    onToggleFlag: (FeatureFlag) -> Unit,
    onItemClicked: (FeatureFlag) -> Unit,
) {
    // remember keeps the query across recompositions but not across configuration changes, since
    // it is not saveable state.
    var searchQuery: String by remember { mutableStateOf("") }

    // A blank query, whether empty or only whitespace, shows every flag unfiltered.
    val filteredFlags = if (searchQuery.isBlank()) {
        flags
    } else {
        // Matching is a case-insensitive substring test on the full name, including the part
        // before the dot that the label hides. For example, "dark" matches "ui.Dark_Mode".
        flags.filter { it.name.contains(searchQuery, ignoreCase = true) }
    }

    // Scaffold's paddingValues are applied to the column below so the search field starts beneath
    // the top bar.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBackClicked) {
                        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    IconButton(onClick = collapse) {
                        Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                    }
                },
            )
        },
    ) { paddingValues ->
        Column(modifier = Modifier.padding(paddingValues)) {
            OutlinedTextField(
                value = searchQuery,
                onValueChange = { searchQuery = it },
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
            )
            // Receives the filtered list, so row clicks and toggles report flags as they appear in
            // the current search results.
            FlagItemList(
                flags = filteredFlags,
                onItemClicked = onItemClicked,
                onToggleFlag = onToggleFlag,
            )
        }
    }
}
