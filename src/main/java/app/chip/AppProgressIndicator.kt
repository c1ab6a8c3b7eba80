package app.chip

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import app.theme.ThemeUtils.LocalPalette

/** The app's indeterminate spinner, in the theme's text colour. */
@Composable
fun AppProgressIndicator() {
    CircularProgressIndicator(color = LocalPalette.current.tokenQ1())
}
