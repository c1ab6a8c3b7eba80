package app.search.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A settings row: its title over its subtitle, with a divider below it when [showDivider]; a click
 * on it opens [onClick].
 */
@Composable
fun TitleRow(
    modifier: Modifier,
    title: String,
    subtitle: String?,
    showDivider: Boolean,
    onClick: () -> Unit,
) {
    Column(modifier.clickable(onClick = onClick)) {
        Column(Modifier.padding(16.dp)) {
            Text(title, style = MaterialTheme.typography.titleMedium)
            if (subtitle != null) Text(subtitle, style = MaterialTheme.typography.bodyMedium)
        }
        if (showDivider) HorizontalDivider()
    }
}
