package app.chip

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.ThemeUtils.LocalPalette

/** The spinner a screen shows while its content loads. */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) {
    CircularProgressIndicator(modifier, color = LocalPalette.current.textPrimary)
}
