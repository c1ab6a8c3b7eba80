package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalContext
import app.theme.ThemeColors
import app.theme.ThemeUtils
import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeUtils.isLightNavigationBar
import app.theme.ThemeUtils.isLightStatusBar

/**
 * Styles the system bars after [palette], or after the palette in force when it is null.
 */
@Composable
fun SystemUiHost(palette: ThemeColors?) {
    val colors = palette ?: LocalPalette.current
    val lightStatusBar = colors.isLightStatusBar()
    val lightNavigationBar = colors.isLightNavigationBar()
    val activity = ThemeUtils.findActivity(LocalContext.current) ?: return
    SideEffect {
        ThemeUtils.applySystemBars(activity, lightStatusBar, lightNavigationBar)
    }
}
