/*
 * Shows an optional label as text styled with the theme's button-label style inside a button row.
 * A null label renders as empty text.
 */
package app.chip

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.text.StyledText
import app.theme.ThemeUtils

class ButtonLabelContent(private val label: String?) {
    @Composable
    operator fun invoke(
        scope: RowScope
    ) {
        StyledText(
            text = label ?: "",
            style = ThemeUtils.LocalSpacing.current.buttonLabel(),
        )
    }
}
