package designsystem

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import app.theme.ThemeUtils.LocalPalette

/** The design system's surface: [content] on the theme's primary background. */
@Composable
fun AppSurface(content: @Composable () -> Unit) {
    Surface(color = LocalPalette.current.backgroundPrimary, content = content)
}
