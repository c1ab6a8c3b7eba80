/*
 * Lays out a labelled block as a top-aligned column with 12dp of bottom padding: the block label
 * first, then the title if one is given. The description text is never shown; it only supplies the
 * label's test tag.
 */
package app.ui.consent

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.text.StyledText
import app.theme.ThemeUtils
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.testTag

@Composable
fun LabeledBlock(
    modifier: Modifier = Modifier,
    blockLabel: String,
    title: String?,
    description: String?,
) {
    Column(
        modifier = modifier.padding(bottom = 12.dp),
        verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The test tag falls back to an empty string when the description is null, so the modifier
        // chain is the same in both cases.
        StyledText(
            text = blockLabel,
            style = ThemeUtils.LocalSpacing.current.slotLowerX(),
            modifier = Modifier.padding(end = 12.dp).testTag(description ?: ""),
            color = ThemeUtils.LocalPalette.current.tokenQ1()
        )

        // A null title leaves just the label in the column.
        title?.let {
            StyledText(
                text = it,
                style = ThemeUtils.LocalSpacing.current.slotLowerE(),
                color = ThemeUtils.LocalPalette.current.tokenQ1()
            )
        }
    }
}
