/*
 * Chooses a palette from the tab tag, sets the activity's system bar styles to match that
 * palette's colors, and provides its colors and shapes to the content through
 * ThemeUtils.ThemedContent. The bar update runs in the composable body, so it repeats each time
 * the section recomposes.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import app.theme.ThemeUtils.isLightNavigationBar
import app.theme.ThemeUtils.isLightStatusBar
import androidx.compose.ui.graphics.Color

@Composable
fun TabThemeSection(
    tabTag: String = "",
    partnerTheme: Color? = null,
    content: @Composable () -> Unit,
) {
    val context = LocalView.current.context

    // Only the exact strings vip and seasons select their own palettes; any other tag, the default
    // included, gets DefaultPalette.DEFAULT.
    val palette: BasePalette = when (tabTag) {
        "vip" -> {
            // When partnerTheme is present, both primary and secondary take it. The
            // DefaultColors values apply only when it is null.
            val vipPrimary = partnerTheme ?: DefaultColors.vipPrimary
            val vipSecondary = partnerTheme ?: DefaultColors.vipSecondary
            val vipTheme = VIPTheme(vipPrimary, vipSecondary)
            // The as cast throws ClassCastException if VIPTheme exposes colors that are not
            // ThemeColors.
            val vipColors = vipTheme.colors as ThemeColors
            // With no ComponentActivity behind the view, the bars are left unchanged but the
            // palette is still used.
            ThemeUtils.findActivity(context)?.let {
                ThemeUtils.applySystemBars(
                    it,
                    vipColors.isLightStatusBar(),
                    vipColors.isLightNavigationBar()
                )
            }
            vipTheme
        }

        "seasons" -> {
            ThemeUtils.findActivity(context)?.let {
                ThemeUtils.applySystemBars(
                    it,
                    SeasonsColors.isLightStatusBar(),
                    SeasonsColors.isLightNavigationBar()
                )
            }
            SeasonsPalette.SEASONS
        }

        else -> {
            ThemeUtils.findActivity(context)?.let {
                ThemeUtils.applySystemBars(
                    it,
                    DefaultColors.isLightStatusBar(),
                    DefaultColors.isLightNavigationBar()
                )
            }
            DefaultPalette.DEFAULT
        }
    }

    ThemeUtils.ThemedContent(
        colors = palette.colors as ThemeColors,
        shapes = palette.shapes as ThemeShapes,
        content = content
    )
}
