package app.ui.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.text.StyledText
import app.theme.ThemeUtils

/** The design system's text buttons. */
object TextButtons {
    /**
     * A button labelled [text]: filled in the theme's button colours when [isPrimary], otherwise
     * text alone.
     */
    @Composable
    fun TextButton(onClick: () -> Unit, text: String, modifier: Modifier = Modifier, isPrimary: Boolean = false) {
        if (isPrimary) {
            Button(modifier = modifier, text = text, onClick = onClick)
        } else {
            androidx.compose.material3.TextButton(onClick = onClick, modifier = modifier) {
                StyledText(text, ThemeUtils.LocalSpacing.current.buttonTextStyle())
            }
        }
    }
}
