/*
 * Draws the retry button's label from try_again_text in the buttonLabel style. The RowScope
 * receiver lets it sit directly inside the button's row content.
 */
package app.webview.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.text.StyledText
import app.theme.ThemeUtils.LocalSpacing as LocalAppTypography
import uk.co.welnevio.android.R

@Composable
internal fun RowScope.TryAgainButtonContent() {
    StyledText(
        text = stringResource(R.string.try_again_text),
        style = LocalAppTypography.current.buttonLabel
    )
}
