/*
 * Draws the biometrics row of the app settings: a title with a switch, a description below it, and
 * a divider under both. The switch state comes from the caller, and each flip is passed back
 * through onToggle. The caller therefore owns the state and must recompose with the new value for
 * the switch to move.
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
import app.text.Dimens
import app.text.StyledText
import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeUtils.LocalSpacing
import uk.co.welnevio.android.R

@Composable
fun BiometricSettingsContent(
    isFaceIdEnabled: Boolean,
    onToggle: (Boolean) -> Unit
) {
    Column {
        // weight(1f) gives the title all the width left over, which pushes the switch to the end
        // of the row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Dimens.spacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            StyledText(
                text = stringResource(R.string.settings_menu_app_settings_biometrics),
                style = LocalSpacing.current.titleStyle(),
                modifier = Modifier
                    .weight(1f)
                    .testTag("APP_SETTINGS_FACEID_TITLE_TEXT"),
                textAlign = TextAlign.Start
            )

            // ToggleSwitch's first parameter gets null, and the lambda hands each new checked
            // value straight to onToggle.
            ToggleSwitch(
                null,
                checked = isFaceIdEnabled,
                onCheckedChange = { enabled ->
                    onToggle(enabled)
                }
            )
        }

        // The description has no top padding, so it sits directly under the row's own padding.
        StyledText(
            text = stringResource(R.string.settings_menu_app_settings_biometrics_description),
            style = LocalSpacing.current.bodyStyle(),
            modifier = Modifier
                .padding(start = Dimens.spacing, end = Dimens.spacing, bottom = Dimens.spacing)
                .testTag("APP_SETTINGS_ITEM_BODY"),
            color = LocalPalette.current.bodyTextColor(),
            textAlign = TextAlign.Start
        )

        HorizontalDivider(
            modifier = Modifier.padding(horizontal = Dimens.spacing),
            color = LocalPalette.current.dividerColor()
        )
    }
}
