/*
 * Adds two list-screen top-bar buttons in this order: a back arrow that calls onBackClicked, then
 * a delete icon that calls onClearLogs.
 */
package ui.logs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
fun RowScope.LogTopBarContent(
    onBackClicked: () -> Unit,
    onClearLogs: () -> Unit
) {
    IconButton(onClick = { onBackClicked() }, content = TopBarIcons.navigationIcon)
    IconButton(onClick = { onClearLogs() }, content = TopBarIcons.actionIcon)
}
