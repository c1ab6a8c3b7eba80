/*
 * Lays out the save-sign-in prompt as a centered, padded column with a title, a message, a
 * full-width save button and an underlined not-now link. It keeps no state and passes the taps
 * straight to onSave and onCancel, which SaveSignInDialog supplies.
 */
package app.biometric.setup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.text.StyledText
import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeUtils.LocalSpacing
import app.ui.buttons.ClickableText
import app.ui.buttons.TPPrimaryButton
import uk.co.welnevio.android.R

@Composable
internal fun SaveSignInDialogContent(onSave: () -> Unit, onCancel: () -> Unit) {
    // The padding and 16dp spacing match the biometric setup content, so both prompts look alike
    // inside the modal sheet.
    Column(
        modifier = h2.k4_2.a(Modifier)
            .fillMaxWidth()
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        StyledText(
            text = stringResource(R.string.save_sign_in_details_title),
            style = LocalSpacing.current.titleStyle(),
            textAlign = TextAlign.Center,
            color = LocalPalette.current.textColor()
        )

        StyledText(
            text = stringResource(R.string.save_sign_in_details_message),
            style = LocalSpacing.current.bodyStyle(),
            textAlign = TextAlign.Center,
            color = LocalPalette.current.textColor()
        )

        // Save only forwards to onSave, and storing the details is left to the caller.
        TPPrimaryButton(
            onClick = onSave,
            modifier = Modifier.fillMaxWidth()
        ) {
            StyledText(
                stringResource(R.string.save_sign_in_details_save_button),
                style = LocalSpacing.current.buttonStyle()
            )
        }

        // Not now forwards to onCancel, which SaveSignInDialog wires to the same lambda it uses
        // for dismissing the sheet.
        ClickableText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.not_now_button),
            style = LocalSpacing.current.buttonStyle(),
            onClick = onCancel,
            textDecoration = TextDecoration.Underline,
            theme = 3,
        )
    }

}
