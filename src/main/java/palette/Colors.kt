package palette

import androidx.compose.runtime.Composable
import app.theme.ThemeColors
import app.theme.ThemeUtils

/** The theme's colours in force. */
@Composable
fun currentColors(): ThemeColors = ThemeUtils.LocalPalette.current
