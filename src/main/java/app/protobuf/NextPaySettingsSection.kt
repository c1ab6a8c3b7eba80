/*
 * Draws the NextPay row of the app settings: a title, a button that opens the change-PIN flow, and
 * a divider beneath them. The row holds no state, and each click is forwarded unchanged to
 * navigateToChangeNextPayPin.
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
import app.settings.components.ActionButton
import app.text.Dimens
import app.text.StyledText
import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeUtils.LocalSpacing
import uk.co.welnevio.android.R

@Composable
fun NextPaySettingsContent(
    navigateToChangeNextPayPin: () -> Unit
) {
    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Dimens.spacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title all the width the button does not use, which keeps the
            // button at the end of the row.
            StyledText(
                text = stringResource(R.string.settings_menu_app_settings_nextpay),
                style = LocalSpacing.current.titleStyle(),
                modifier = Modifier
                    .weight(1f)
                    .testTag("APP_SETTINGS_NEXTPAY_TITLE_TEXT"),
                textAlign = TextAlign.Start
            )

            ActionButton(
                text = stringResource(R.string.settings_menu_app_settings_change_pin),
                onClick = navigateToChangeNextPayPin
            )
        }

        // There is no description text here, unlike the biometrics section, so the divider follows
        // the row directly.
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = Dimens.spacing),
            color = LocalPalette.current.dividerColor()
        )
    }
}
