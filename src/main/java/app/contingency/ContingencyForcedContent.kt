/*
 * Shows the forced-contingency title and description. Each uses its text from the config and falls
 * back to the bundled update-required string when that field is null.
 */
package app.contingency

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.text.StyledText
import app.config.ContingencyConfig
import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeUtils.LocalSpacing as LocalTypography
import uk.co.welnevio.android.R

/**
 * Declared on ColumnScope, so it can only be called inside a column's content, as
 * ContingencyLayout does through ContingencyScaffold.
 */
@Composable
internal fun ColumnScope.ContingencyForcedContent(
    config: ContingencyConfig,
) {
    StyledText(
        text = config.title
            ?: stringResource(R.string.UpdateRequiredContingencyTitle),
        style = LocalTypography.current.heading,
        modifier = Modifier.testTag("forced-contingency-title"),
        color = LocalPalette.current.textPrimary,
    )

    // The description is a sibling of the title, so the caller's column arrangement sets the gap
    // between them.
    StyledText(
        text = config.description
            ?: stringResource(R.string.UpdateRequiredContingencyDescription),
        style = LocalTypography.current.body,
        modifier = Modifier.testTag("forced-contingency-description"),
        color = LocalPalette.current.textPrimary,
    )
}
