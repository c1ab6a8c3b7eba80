package app.debugconsole.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A console settings row: its title over its value. It opens [onClick] only when it is enabled
 * and has one.
 */
@Composable
fun TitleRow(
    modifier: Modifier,
    title: String,
    value: String?,
    enabled: Boolean,
    onClick: (() -> Unit)? = null,
) {
    Column(
        modifier
            .clickable(enabled = enabled && onClick != null) { onClick?.invoke() }
            .padding(16.dp)
    ) {
        Text(title, style = MaterialTheme.typography.titleMedium)
        if (value != null) Text(value, style = MaterialTheme.typography.bodyMedium)
    }
}
