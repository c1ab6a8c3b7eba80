package designsystem.components

import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.buttons.Button
import app.theme.ThemeUtils.LocalPalette

/** The design system's secondary button: the theme's button on the page's background, in text colour. */
@Composable
fun SecondaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) {
    Button(
        modifier = modifier,
        text = text,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            containerColor = LocalPalette.current.background,
            contentColor = LocalPalette.current.textPrimary
        ),
        onClick = onClick
    )
}
