/*
 * Draws one tappable environment row. The name takes the width left over beside an optional check
 * mark, and a tap anywhere on the white row reports that environment. Selection is decided by
 * comparing text keys, not Environment instances, so the caller only needs to keep a string.
 * Divider placement depends on the row's position in the list it is given.
 */
package app.launchdarkly.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.config.Environment
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.ui.graphics.Color

/**
 * One row of the environment list: the environment name, a check icon when it is the
 * selected one, and a divider below every row except the last.
 */
@Composable
internal fun ConfigItemContent(
    environment: Environment,
    selectedKey: String,
    onItemClick: (Environment) -> Unit,
    allItems: List<Environment>
) {
    // The match is on rawValue, so selectedKey must hold an environment's rawValue. Any other
    // string, including an empty one, leaves every row unchecked.
    val isSelected = selectedKey == environment.rawValue
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RectangleShape)
            .clickable { onItemClick(environment) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the name column fill the width the icon does not use, which pushes the
        // check mark to the row's end.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 16.dp)
                .weight(1.0f)
        ) {
            Text(
                text = environment.rawValue,
                style = MaterialTheme.typography.titleMedium
            )
        }
        if (isSelected) {
            Icon(
                imageVector = Icons.Filled.Check,
                contentDescription = "Selected",
                modifier = Modifier.padding(horizontal = 16.dp),
                tint = MaterialTheme.colorScheme.primary
            )
        }
    }
    // indexOf scans the list for the first equal element, so each row costs linear time. With
    // entries [A, B, C], A and B (indices 0 and 1, both below 2) get a divider and C does not. If
    // an environment appears twice, both copies resolve to the first index.
    if (allItems.indexOf(environment) < allItems.size - 1) {
        HorizontalDivider(
            modifier = Modifier,
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.outlineVariant
        )
    }
}
