/*
 * Renders an expandable policy card as a column-scoped composable lambda. A clickable header
 * toggles the shared expanded flag. While the flag is set, an animated section shows the full
 * body. While it is cleared and full text is not requested, a description longer than 100
 * characters shows a cut preview instead.
 */
package app.details

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * The expanded state is owned by the caller and written here on each header click, so any other
 * reader of it sees the same toggle.
 */
class PolicyCardContent(
    val expanded: MutableState<Boolean>,
    val showFullText: Boolean,
    val description: String,
    val title: String,
    val linkText: String,
    val textStyle: TextStyle,
    val consentState: z4.y1_2,
) : @Composable ColumnScope.() -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        Column {
            Row(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .clickable(onClick = remember(expanded) { { expanded.value = !expanded.value } })
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = title,
                    style = MaterialTheme.typography.i.copy(fontWeight = FontWeight.k),
                )
                Spacer(Modifier.weight(1f))
                Icon(
                    imageVector = if (expanded.value) d3.g_2.a() else d3.e_2.a(),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                )
            }
            // The body animates in and out with the flag and gets the link text, style, consent
            // state and description.
            androidx.compose.animation.AnimatedVisibility(
                visible = expanded.value,
                content = PolicyCardExpandedContent(linkText, textStyle, consentState, description),
            )
            // Collapsed preview of a long description
            if (!expanded.value && !showFullText && description.length > 100) {
                Column(modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 12.dp)) {
                    Text(
                        text = description.take(100) + "...",
                        modifier = Modifier.fillMaxWidth(1f),
                        style = MaterialTheme.typography.l.copy(color = MaterialTheme.colorScheme.s),
                    )
                }
            }
        }
    }
}
