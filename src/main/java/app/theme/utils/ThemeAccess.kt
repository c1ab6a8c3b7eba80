package app.theme.utils

import androidx.compose.runtime.Composable
import app.theme.ThemeColors
import app.theme.ThemeShapes
import app.theme.ThemeUtils

/** The palette of the theme in force. */
@Composable
fun colours(): ThemeColors = ThemeUtils.LocalPalette.current

/** The text styles of the theme in force. */
@Composable
fun typography(): ThemeShapes = ThemeUtils.LocalSpacing.current
