/*
 * Draws one selectable option as a label above a row that holds a thumbnail, the current selection
 * text and a trailing icon button. The whole column and the icon button call the same callback
 * with the same option, so the caller gets one kind of event wherever the user taps. Strings come
 * from app resources, and colours and text styles come from the theme composition locals.
 */
package app.pdp.sofa

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chip.ImageContent
import app.text.StyledText
import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeUtils.LocalSpacing
import sofa.models.SofaOptions
import uk.co.welnevio.android.R

/**
 * Renders a single sofa option row.
 *
 * Shows the change text for the option type, the option image and label, and an
 * icon button. Tapping the row or the icon button triggers [onOptionClick].
 */
@Composable
fun renderOption(
    option: SofaOptions,
    onOptionClick: (SofaOptions) -> Unit,
) {
    // clickable comes before padding, so the touch area includes the padded region. No end or
    // bottom padding is applied here.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onOptionClick(option) }
            .padding(start = 16.dp, top = 12.dp),
    ) {
        // option.type fills the format argument of the sofa_change_text resource string.
        StyledText(
            text = stringResource(R.string.sofa_change_text, option.type),
            style = LocalSpacing.current.labelSmall,
            color = LocalPalette.current.textSecondary,
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) makes this inner row take all the width the icon button leaves free,
            // which keeps the button at the end.
            Row(
                modifier = Modifier.weight(1.0f),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ImageContent(
                    image = option.thumbnailImageUrl,
                    contentDescription = stringResource(R.string.sofa_option_view),
                    prefix = "sofa_option",
                    modifier = Modifier
                        .width(40.dp)
                        .height(20.dp),
                )
                // The selection text is option.selected, shown as it is.
                StyledText(
                    text = option.selected,
                    style = LocalSpacing.current.bodyMedium,
                    color = LocalPalette.current.textPrimary,
                )
            }
            // The button has its own click handler, so a tap on it is handled there and not also
            // by the column's clickable. Its content is the shared lambda from
            // OptionIconLambdaHolder.
            IconButton(
                onClick = { onOptionClick(option) },
                modifier = Modifier.testTag("SOFA_OPTION_ICON"),
                content = OptionIconLambdaHolder.content,
            )
        }
    }
}
