/*
 * Lays out a screen that lists a context's attributes as key and value rows under a top bar with
 * back and close actions. ContextListScaffold turns each map entry into a KeyValueRow followed by
 * a divider. It hands its two callbacks to ContextTopBar. Code here compiles under the JVM class
 * name ContextScreens, and a second entry point exposes KeyValueRow under that same JVM name with
 * colours as packed Long values.
 */
@file:JvmName("ContextScreens")
package app.launchdarkly.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

@Composable
fun KeyValueRow(
    key: String,
    value: String,
    keyColor: Color,
    valueColor: Color
) {
    // The 16dp side padding and 12dp top and bottom padding sit outside the two weighted texts.
    Row (modifier = Modifier
        .fillMaxWidth()
        .padding(
            start = 16.dp,
            end = 16.dp,
            top = 12.dp,
            bottom = 12.dp
        )
    ) {
        // Weights 0.3 and 0.7 give the key three tenths of the width left after padding. The key's
        // extra 8dp end padding falls inside its own share, which keeps it off the value.
        Text(
            text = key,
            modifier = Modifier
                .weight(0.3F)
                .padding(end = 8.dp),
            color = keyColor,
            style = MaterialTheme.typography.titleMedium
        )

        Text(
            text = value,
            modifier = Modifier
                .weight(0.7F),
            color = valueColor,
            style = MaterialTheme.typography.titleMedium
        )
    }
}

/** [KeyValueRow] under the name its Java restart lambda calls, with the colours as Color's packed values. */
@Composable
@JvmName("KeyValueRow")
fun keyValueRowOfPackedColors(key: String, value: String, keyColor: Long, valueColor: Long) =
    KeyValueRow(key, value, Color(keyColor.toULong()), Color(valueColor.toULong()))

// display list of context attributes
@Composable
fun ContextListScaffold(
    ldContext: Map<String, String>,
    modifier: Modifier,
    onBackClicked: () -> Boolean,
    collapse: () -> Unit,
) {
    // The padding values Scaffold supplies are applied first, so the grey column starts below the
    // top bar.
    Scaffold(
        modifier = modifier,
        topBar = { ContextTopBar(onBackClicked, collapse) },
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
                    .background(Color.LightGray, RectangleShape)
            ) {
                LazyColumn(modifier = Modifier) {
                    // A fixed 8dp gap comes before the first entry. It is the only item outside
                    // the entry loop, so an empty map shows just this spacer.
                    item { Spacer(modifier = Modifier.height(8.dp)) }
                    // The entries are copied into a list in the map's iteration order, so row
                    // order follows the given map. The colours are passed by position as keyColor,
                    // then valueColor.
                    items(ldContext.entries.toList()) { entry ->
                        KeyValueRow(
                            key = entry.key, value = entry.value,
                            MaterialTheme.colorScheme.onSurfaceVariant, MaterialTheme.colorScheme.onSurface
                        )
                        // Each entry, the last included, ends with a 1dp divider.
                        HorizontalDivider(
                            modifier = Modifier,
                            thickness = 1.dp,
                            color = MaterialTheme.colorScheme.outlineVariant
                        )
                    }
                }
            }
        }
    ) // end Scaffold
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ContextTopBar(onBackClicked: () -> Boolean,
                  onCloseClick: () -> Unit,) {
    // The title "Context Info" is centred. The back button calls onBackClicked and drops its
    // Boolean result. The close icon calls the collapse callback given to ContextListScaffold.
    CenterAlignedTopAppBar(
        title = {
            Text(text = "Context Info")
        },
        navigationIcon = {
            ToolbarBackButton(modifier = Modifier, onBackClicked = { onBackClicked() })
        },
        actions = {
            IconButton(onClick = { onCloseClick() }) {
                // A null contentDescription leaves the close icon without a spoken label for
                // accessibility services.
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = Color.LightGray,
            navigationIconContentColor = Color.DarkGray,
            titleContentColor = Color.DarkGray,
            actionIconContentColor = Color.DarkGray
        )
    )
}
