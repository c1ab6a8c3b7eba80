/*
 * Builds one settings entry: a title and a ToggleSwitch share a padded row, followed by a
 * description in the secondary text colour and an inset divider. The switch state is not held
 * here. Content shows the checked value it receives and reports each change through onToggle, so
 * the state shown follows whatever checked value the caller passes next.
 */
package app.protobuf

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.settings.components.ToggleSwitch
import app.text.DefaultPadding
import app.text.StyledText
import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeUtils.LocalSpacing as LocalTypography
import uk.co.welnevio.android.R

/**
 * Settings item for toggling KMLI: title row with a switch, a description and a divider.
 */
object KmliToggleItem {

    @Composable
    fun Content(
        checked: Boolean,
        onToggle: (Boolean) -> Unit
    ) {
        // LocalSpacing is imported under the alias LocalTypography, and the value read here
        // supplies the textTitle and textBody styles.
        val typography = LocalTypography.current
        val palette = LocalPalette.current

        Column {
            Row(
                Modifier.fillMaxWidth().padding(DefaultPadding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the title the row's remaining width, which pushes the switch to
                // the end.
                StyledText(
                    text = stringResource(R.string.settings_menu_app_settings_kmli),
                    style = typography.textTitle,
                    modifier = Modifier.weight(1f).testTag("APP_SETTINGS_KMLI_TITLE_TEXT"),
                    textAlign = TextAlign.Start
                )
                ToggleSwitch(
                    null,
                    checked = checked,
                    onCheckedChange = { onToggle(it) }
                )
            }
            // The description has no top padding because the row above already pads its bottom
            // edge.
            StyledText(
                text = stringResource(R.string.settings_menu_app_settings_kmli_description),
                style = typography.textBody,
                modifier = Modifier
                    .padding(start = DefaultPadding, end = DefaultPadding, bottom = DefaultPadding)
                    .testTag("APP_SETTINGS_ITEM_BODY"),
                color = palette.textSecondary,
                textAlign = TextAlign.Start
            )
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = DefaultPadding),
                color = palette.divider
            )
        }
    }
}
