/*
 * Renders one centred line of the product-page error string, styled with the theme's error-message
 * colour and text height, so the product screen has a single shared look for its empty or failed
 * state.
 */
package app.product

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import uk.co.welnevio.android.R

/**
 * Error message content.
 * 
 * Displays error message with PDP_ERROR_MESSAGE test tag.
 */
@Composable
fun ErrorMessageContent() {
    AppText(
        text = stringResource(id = R.string.pdp_error_message),
        logicalHeight = AppTheme.textHeight.errorMessage(),
        modifier = Modifier.testTag("PDP_ERROR_MESSAGE"),
        color = AppTheme.colors.errorMessage(),
        alignment = TextAlign.Center
    )
}
