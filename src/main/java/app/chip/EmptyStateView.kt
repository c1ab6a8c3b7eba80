package app.chip

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.text.StyledText

/**
 * A centred message for a list with nothing to show: a title, a subtitle and a button that calls
 * [onClick].
 */
@Composable
fun EmptyStateView(
    modifier: Modifier,
    title: TextInfo,
    subtitle: TextInfo,
    buttonText: String,
    onClick: () -> Unit,
) {
    Column(
        modifier.padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        StyledText(title.text, title.textStyle, color = title.textColor, textAlign = TextAlign.Center)
        StyledText(subtitle.text, subtitle.textStyle, color = subtitle.textColor, textAlign = TextAlign.Center)
        OutlinedButton(onClick = onClick) { StyledText(buttonText, subtitle.textStyle, color = title.textColor) }
    }
}
