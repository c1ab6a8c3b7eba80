/*
 * Shows a block of text in a style the caller picks, with a "Copy Raw Content" link under it that
 * puts rawContent on the clipboard. The shown text and the copied content are separate parameters,
 * so they need not match.
 */
package app.details

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

@Composable
fun AnimatedVisibilityScope.RawContentCard(
    text: String,
    textStyle: TextStyle,
    state: ClipboardManager,
    rawContent: String
) {
    val threshold = 16.dp
    // 16dp at start and end, none on top and 12dp below.
    val modifier = Modifier.padding(threshold, 0.dp, threshold, 12.dp)
    Column(modifier = modifier) {
        Text(text, modifier = Modifier.fillMaxWidth(), style = textStyle)
        Spacer(Modifier.height(8.dp))
        Text(
            "Copy Raw Content",
            modifier = Modifier
                .clickable { state.setText(AnnotatedString(rawContent)) }
                .padding(vertical = 4.dp),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.labelMedium
        )
    }
}
