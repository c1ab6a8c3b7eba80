/*
 * Renders a full-screen, centred page-failed message with a retry button 24dp below it, and
 * tapping the button calls the caller's onRetryClick. The file-private Text forwards everything to
 * StyledText, and the button label is the shared lambda held in TryAgainButtonComposables.
 */
package app.webview.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.text.StyledText
import app.theme.ThemeUtils.LocalPalette as LocalAppColors
import app.theme.ThemeUtils.LocalSpacing as LocalAppTypography
import app.ui.buttons.TPPrimaryButton
import uk.co.welnevio.android.R

@Composable
fun ErrorContent(onRetryClick: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Style comes from LocalAppTypography and colour from LocalAppColors at composition time,
        // and the test tag lets UI tests find the message node.
        Text(
            text = stringResource(R.string.page_failed_to_load_message),
            style = LocalAppTypography.current.body,
            color = LocalAppColors.current.messageText,
            modifier = Modifier.testTag("error_message_text")
        )

        Spacer(Modifier.height(24.dp))

        // The button background is painted with RectangleShape from the palette's
        // buttonBackground, and the retry_button tag identifies it for UI tests.
        TPPrimaryButton(
            modifier = Modifier
                .background(LocalAppColors.current.buttonBackground, RectangleShape)
                .testTag("retry_button"),
            onClick = onRetryClick,
            label = TryAgainButtonComposables.tryAgainButtonContent
        )
    }
}

/**
 * This file-private wrapper requires all four arguments, so every message drawn here sets its
 * style, colour and modifier explicitly.
 */
@Composable
private fun Text(
    text: String,
    style: app.theme.ParagraphTheme,
    color: androidx.compose.ui.graphics.Color,
    modifier: Modifier
) {
    StyledText(
        text = text,
        style = style,
        color = color,
        modifier = modifier
    )
}
