/*
 * Shows a not-found message while the observed entry is null, which includes the moment before the
 * first value arrives. Otherwise it shows the detail layout.
 */
package ui.logs

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import logstore.LogEntry

@Composable
fun LogDetailContent(
    paddingValues: PaddingValues,
    logProvider: State<LogEntry?>
) {
    if (logProvider.value == null) {
        Text("Log not found")
    } else {
        logDetailsContent(paddingValues, logProvider.value!!)
    }
}
