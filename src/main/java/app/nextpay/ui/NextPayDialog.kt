/*
 * Lays out a centred dialog body in one column: the title, the message, a full-width primary
 * button and, only when secondary text is given, an underlined text-link button. Styles come from
 * the LocalAppTypography and LocalAppColors composition locals. Each element carries a fixed test
 * tag for UI tests. This function only forwards the two click callbacks, so callers decide what
 * they mean.
 */
package app.nextpay.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.buttons.TPPrimaryButton
import buttons.TextLinkButton
import app.text.StyledText
import app.theme.ThemeUtils.LocalPalette as LocalAppColors
import app.theme.ThemeUtils.LocalSpacing as LocalAppTypography
import androidx.compose.ui.text.style.TextDecoration

@Composable
internal fun showNextPayDialog(
    title: String,
    body: String,
    primaryButtonText: String,
    secondaryButtonText: String?,
    onEnable: () -> Unit,
    onCancel: () -> Unit,
) {
    // Uses 20 dp padding on every side and 16 dp gaps between children, and centres the children
    // horizontally.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(all = 20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        StyledText(
            text = title,
            style = LocalAppTypography.current.heading,
            modifier = Modifier.testTag("NEXT_PAY_DIALOG_TITLE"),
            color = LocalAppColors.current.textPrimary,
            textAlign = TextAlign.Center,
        )
        StyledText(
            text = body,
            style = LocalAppTypography.current.body,
            color = LocalAppColors.current.textPrimary,
            modifier = Modifier.testTag("NEXT_PAY_DIALOG_MESSAGE"),
            textAlign = TextAlign.Center
        )

        // The label lambda runs in the button's row scope. That scope is passed on as this to
        // PrimaryButtonContent, whose invoke takes a RowScope.
        TPPrimaryButton(
            onClick = onEnable,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("NEXT_PAY_DIALOG_PRIMARY_BUTTON"),
            label = { PrimaryButtonContent(primaryButtonText)(this) },
        )

        // A null secondaryButtonText leaves the second button out entirely, so this layout then
        // gives no way to trigger onCancel.
        if (secondaryButtonText != null) {
            TextLinkButton(
                text = secondaryButtonText,
                style = LocalAppTypography.current.button,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("NEXT_PAY_DIALOG_SECONDARY_BUTTON"),
                textDecoration = TextDecoration.Underline,
                textAlign = TextAlign.Center,
                onTextClicked = onCancel
            )
        }
    }
}
