/*
 * A composable function object that draws a fixed label string as StyledText in
 * LocalAppTypography's button style. It fits a button's row-scoped label slot.
 */
package app.nextpay.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.text.StyledText
import app.theme.ThemeUtils.LocalSpacing as LocalAppTypography

internal class PrimaryButtonContent(
    private val primaryButtonText: String,
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(scope: RowScope) {
        StyledText(
            text = primaryButtonText,
            style = LocalAppTypography.current.button,
        )
    }
}
