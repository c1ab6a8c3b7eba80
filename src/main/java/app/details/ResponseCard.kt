/*
 * Draws a response section as a tappable header row above a body that animates in and out. The row
 * shows a small spinner while details.isProcessingResponse is true and an expand or collapse icon
 * otherwise. The body is shown only when the section is expanded and processing has finished, so
 * the spinner and the body never appear together. Expansion is read from details and not held
 * here, so the icon and body change only when the caller supplies new state.
 */
package app.details

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.details.NetworkRequestDetailsViewModel.NetworkRequestDetailsUiState

@Composable
fun ColumnScope.ResponseCard(
    details: NetworkRequestDetailsUiState,
    onCopyHeaders: () -> Unit,
    onCopyContent: () -> Unit,
    visibility: ClipboardManager
) {
    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { if (details.expandResponseSection) onCopyHeaders() else onCopyContent() }
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                "Response Details",
                style = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.Bold)
            )
            // Takes the leftover row width so the spinner or icon sits at the right edge.
            Spacer(Modifier.weight(1f))
            val isRaw = details.isProcessingResponse
            val isExpanded = details.expandResponseSection
            if (isRaw) {
                CircularProgressIndicator(modifier = Modifier.size(20.dp))
            } else {
                Icon(
                    imageVector = if (isExpanded) Icons.Default.ExpandLess else Icons.Default.ExpandMore,
                    contentDescription = if (isExpanded) "Collapse Response" else "Expand Response"
                )
            }
        }
        // The clipboard passed as visibility is only forwarded to ResponseBodyContent.
        AnimatedVisibility(visible = details.expandResponseSection && !details.isProcessingResponse) {
            ResponseBodyContent(details, visibility)
        }
    }
}
