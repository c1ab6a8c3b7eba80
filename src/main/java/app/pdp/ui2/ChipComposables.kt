/*
 * Shows centred text inside a clickable SnackbarDefaults container coloured from the palette's
 * lower token. onClick is used as the container's action.
 */
package app.pdp.ui2

import androidx.compose.runtime.Composable
import app.chip.SnackbarDefaults
import app.text.Text
import app.theme.ParagraphTheme
import app.theme.ThemeUtils
import h2.Box
import u5.h_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun TextChipWithAction(
    modifier: Modifier,
    color: Long,
    text: String,
    iconResId: Int = 3,
    textStyle: ParagraphTheme,
    onClick: () -> Unit
) {
    SnackbarDefaults(
        containerColor = ThemeUtils.LocalPalette.current.tokenLowerW1(),
        action = onClick
    ) {
        // The box aligns its content to TopStart, but the text overrides this with its own Center
        // alignment.
        Box(modifier, Alignment.TopStart) {
            // iconResId, default 3, is used only here, as the argument that yields textAlign.
            Text(
                text = text,
                modifier = Modifier.Companion.align(Alignment.Center),
                color = color,
                textAlign = h_2.box(iconResId),
                textStyle = textStyle
            )
        }
    }
}
