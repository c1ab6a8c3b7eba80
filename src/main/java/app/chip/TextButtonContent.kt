/*
 * Renders a fixed text in label style with the given color as the content of a button row,
 * ignoring the row scope.
 */
package app.chip

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.text.AppText
import app.theme.ThemeUtils.LocalSpacing

class TextButtonContent(private val text: String, private val color: Color) {
    @Composable
    operator fun invoke(scope: RowScope) {
        AppText(
            text = text,
            style = LocalSpacing.current.label(),
            color = color
        )
    }
}
