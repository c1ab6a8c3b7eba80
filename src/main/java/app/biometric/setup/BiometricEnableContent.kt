/*
 * Lays out the body of the biometric enable prompt as a centered column: an optional biometric
 * icon, a title, a message naming the client, a full-width enable button and an underlined not-now
 * link. It holds no state, and the two taps go straight to the caller's onEnable and onCancel
 * lambdas.
 */
package app.biometric.setup

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.biometrics.BiometricType
import app.text.StyledText
import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeUtils.LocalSpacing
import app.ui.buttons.ClickableText
import app.ui.buttons.TPPrimaryButton
import uk.co.welnevio.android.R

/**
 * messageRes must name a format string that takes one argument, because it is resolved with
 * clientDisplayName. BiometricSetupSheet passes one of two such messages, chosen by consent.
 */
@Composable
internal fun BiometricSetupContent(
    @StringRes messageRes: Int,
    biometryType: BiometricType,
    clientDisplayName: String,
    onEnable: () -> Unit,
    onCancel: () -> Unit
) {
    Column(
        modifier = h2.k4_2.a(Modifier)
            .fillMaxWidth()
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val iconRes = biometryType.iconRes
        // Biometry types whose iconRes is null get no icon, so the column starts at the title.
        if (iconRes != null) {
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = stringResource(R.string.biometric_icon_content_description),
                modifier = Modifier.size(60.dp),
                tint = LocalPalette.current.iconTint()
            )
        }

        val spacing = LocalSpacing.current

        StyledText(
            text = stringResource(R.string.biometric_setup_title),
            style = spacing.titleStyle(),
            textAlign = TextAlign.Center,
            color = LocalPalette.current.textColor()
        )

        StyledText(
            text = stringResource(messageRes, clientDisplayName),
            style = LocalSpacing.current.bodyStyle(),
            textAlign = TextAlign.Center,
            color = LocalPalette.current.textColor()
        )
        // Tapping the primary button only forwards to onEnable, and any enrolment work is left to
        // the caller.
        TPPrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = onEnable
        ) {
            StyledText(
                stringResource(R.string.biometric_setup_enable_button),
                style = LocalSpacing.current.buttonStyle()
            )
        }
        // The not-now link uses the same not_now_button text as the save-sign-in prompt and only
        // forwards to onCancel.
        ClickableText(
            text = stringResource(R.string.not_now_button),
            style = LocalSpacing.current.buttonStyle(),
            modifier = Modifier.fillMaxWidth(),
            textDecoration = TextDecoration.Underline,
            theme = 3,
            onClick = onCancel,
        )
    }
}
