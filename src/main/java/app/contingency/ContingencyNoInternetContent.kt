/*
 * Fills a column with the no-internet title and description, then an optional full-width button.
 * All text comes from resource strings except the button label, which the caller supplies.
 */
package app.contingency

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.text.StyledText
import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeUtils.LocalSpacing as LocalTypography
import app.ui.buttons.TextButtons
import uk.co.welnevio.android.R

/**
 * Declared on ColumnScope so weight can be used. It must be called from a column's content, as
 * ContingencyNoInternet does.
 */
@Composable
internal fun ColumnScope.ContingencyNoInternetContent(
    showButton: Boolean,
    buttonLabel: String?,
    onButtonClick: () -> Unit,
) {
    StyledText(
        text = stringResource(R.string.contingency_no_internet_title),
        style = LocalTypography.current.heading,
        modifier = Modifier.testTag("no-internet-title"),
        color = LocalPalette.current.textPrimary,
    )

    // weight(1f) makes the description take all the height the title and button leave over. This
    // pushes the button to the bottom of the column.
    StyledText(
        text = stringResource(R.string.contingency_no_internet_description),
        style = LocalTypography.current.body,
        modifier = Modifier
            .testTag("no-internet-description")
            .weight(1f),
        color = LocalPalette.current.textPrimary,
    )

    // Without the button, the weighted description still stretches to the bottom of the column.
    if (showButton) {
        TextButtons.TextButton(
            onClick = { onButtonClick() },
            text = buttonLabel ?: "",
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
