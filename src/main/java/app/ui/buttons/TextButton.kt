package app.ui.buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.text.StyledText
import app.theme.ThemeUtils

/** A button labelled [text]; with [hasBorder] it is outlined, otherwise filled in the theme's button colours. */
@Composable
fun TextButton(text: String, onClick: () -> Unit, hasBorder: Boolean = false, modifier: Modifier = Modifier, enabled: Boolean = true) {
    if (hasBorder) {
        OutlinedButton(onClick, modifier, enabled) { StyledText(text, ThemeUtils.LocalSpacing.current.buttonTextStyle()) }
    } else {
        Button(modifier = modifier, text = text, enabled = enabled, onClick = onClick)
    }
}

/** A button in the theme's button colours around the given content. */
@Composable
fun TextButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: @Composable RowScope.() -> Unit) =
    androidx.compose.material3.Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(containerColor = ThemeUtils.LocalPalette.current.buttonContainerColor()),
        content = content,
    )

/** The same button, its label given as composable text. */
@Composable
fun TextButton(onClick: () -> Unit, text: @Composable () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) =
    TextButton(onClick = onClick, modifier = modifier, enabled = enabled) { text() }
