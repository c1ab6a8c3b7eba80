/*
 * Draws a title above a body inside a column with 8dp padding. The ColumnScope receiver is not
 * used inside; it only limits callers to column content, such as the Card body in logInfoRow.
 */
package ui.logs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ColumnScope.LogCard(
    title: String,
    body: String
) {
    Column(modifier = Modifier.padding(8.dp)) {
        // The labelMedium style sets the title apart as a small label over the plain body text.
        Text(title, style = MaterialTheme.typography.labelMedium)
        Text(body)
    }
}
