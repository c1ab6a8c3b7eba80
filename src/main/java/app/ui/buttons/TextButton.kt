package app.ui.buttons

import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.text.StyledText
import app.theme.ThemeUtils

/** A button labelled [text]; with [hasBorder] it is outlined, otherwise filled in the theme's button colours. */
@Composable
fun TextButton(text: String, onClick: () -> Unit, hasBorder: Boolean, modifier: Modifier = Modifier) {
    if (hasBorder) {
        OutlinedButton(onClick, modifier) { StyledText(text, ThemeUtils.LocalSpacing.current.buttonTextStyle()) }
    } else {
        Button(modifier = modifier, text = text, onClick = onClick)
    }
}
