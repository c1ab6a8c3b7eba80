/*
 * Builds the sign-out settings entry with the same layout as KmliToggleItem: a title and an
 * ActionButton share a padded row, followed by a description and an inset divider. Content holds
 * no state. A press of the button calls the caller's onClick directly, so the caller decides what
 * signing out does.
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
import app.text.DefaultPadding
import app.text.StyledText
import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeUtils.LocalSpacing as LocalTypography
import uk.co.welnevio.android.R

/**
 * Item for sign out action.
 */
object SignOutItem {

    @Composable
    fun Content(onClick: () -> Unit) {
        val typography = LocalTypography.current
        val palette = LocalPalette.current

        Column {
            Row(
                Modifier.fillMaxWidth().padding(DefaultPadding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The title and the button label read the same string resource, so changing that
                // string updates both.
                StyledText(
                    text = stringResource(R.string.settings_menu_app_settings_sign_out),
                    style = typography.textTitle,
                    modifier = Modifier.weight(1f).testTag("APP_SETTINGS_HARD_SIGN_OUT_TITLE_TEXT"),
                    textAlign = TextAlign.Start
                )
                ActionButton(
                    label = stringResource(R.string.settings_menu_app_settings_sign_out),
                    onClick = onClick,
                    modifier = null
                )
            }
            // This description uses the same test tag, APP_SETTINGS_ITEM_BODY, as the one in
            // KmliToggleItem, so a test that matches that tag can find more than one node when
            // both items are on screen.
            StyledText(
                text = stringResource(R.string.settings_menu_app_settings_sign_out_description),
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
