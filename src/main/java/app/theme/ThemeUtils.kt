/*
 * Supplies composition locals for theme colors and shapes, plus a wrapper that provides them to
 * content. It also has helpers that find the hosting activity and style its system bars from a
 * palette's bar colors. TabThemeSection calls findActivity, the bar color checks and
 * applySystemBars, then ThemedContent.
 */
package app.theme

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

object ThemeUtils {
    /**
     * Content outside any ThemedContent reads DefaultColors. Because the local is static, changing
     * the provided value recomposes the whole provided subtree, not only the places that read it.
     */
    @JvmField
    val LocalPalette = staticCompositionLocalOf<ThemeColors> {
        DefaultColors
    }

    @JvmField
    val LocalSpacing = staticCompositionLocalOf<ThemeShapes> {
        TypographyStyles
    }

    @JvmStatic
    @Composable
    fun ThemedContent(
        colors: ThemeColors,
        shapes: ThemeShapes,
        content: @Composable () -> Unit
    ) {
        CompositionLocalProvider(
            LocalPalette provides colors,
            LocalSpacing provides shapes,
            content = content
        )
    }

    @JvmStatic
    fun applySystemBars(
        activity: ComponentActivity,
        isLightStatusBar: Boolean,
        isLightNavigationBar: Boolean
    ) {
        // Light and dark use the same scrim colour; a light bar gets dark icons.
        val statusScrim = Color.White.copy(alpha = 0.1f).toArgb()
        val statusBarStyle = if (isLightStatusBar) {
            SystemBarStyle.light(statusScrim, statusScrim)
        } else {
            SystemBarStyle.dark(statusScrim)
        }

        // The navigation bar gets a fully transparent scrim, unlike the status bar's white at 10%
        // alpha.
        val navigationScrim = Color.Transparent.toArgb()
        val navigationBarStyle = if (isLightNavigationBar) {
            SystemBarStyle.light(navigationScrim, navigationScrim)
        } else {
            SystemBarStyle.dark(navigationScrim)
        }

        activity.enableEdgeToEdge(statusBarStyle, navigationBarStyle)
    }

    @JvmStatic
    fun findActivity(context: Context): ComponentActivity? {
        var currentContext = context
        // Unwraps nested wrappers until a ComponentActivity is found. Returns null for contexts with no ComponentActivity
        // underneath.
        while (currentContext is ContextWrapper) {
            // ComponentActivity is itself a ContextWrapper, so this check catches it before the
            // loop moves on to its baseContext.
            if (currentContext is ComponentActivity) return currentContext
            currentContext = currentContext.baseContext
        }
        return null
    }

    @JvmStatic
    @Composable
    fun ThemeColors.isLightNavigationBar(): Boolean {
        // Only an exact match with Color.White counts as light. Any other color, even an
        // off-white, selects the dark bar style.
        return navigationBarColor() == Color.White
    }

    @JvmStatic
    @Composable
    fun ThemeColors.isLightStatusBar(): Boolean {
        // Uses the same exact-white test as the navigation check, applied to statusBarColor().
        return statusBarColor() == Color.White
    }
}
