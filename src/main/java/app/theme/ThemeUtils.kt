package app.theme

import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import b00.y_2
import f.c0_2
import f.d0_2
import f.f0_2
import f.i0_2
import f.k0_2
import f.l0_2
import f.s0_2
import f.t0_2
import f.u0_2
import f4.d1_2
import m.c_2

object ThemeUtils {
    @JvmStatic
    val LocalPalette = staticCompositionLocalOf<ThemeColors> {
        DefaultColors
    }

    @JvmStatic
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
        // Both locals are provided together, so colors and shapes always come from the same call.
        CompositionLocalProvider(
            LocalPalette provides colors,
            LocalSpacing provides shapes,
            content = content
        )
    }

    @JvmStatic
    fun applySystemBars(
        activity: c_2,
        isLightStatusBar: Boolean,
        isLightNavigationBar: Boolean
    ) {
        // Light and dark use the same scrim colour. Only the third argument (1 or 2) and the s0_2
        // or t0_2 detector differ.
        val statusBarStyle = if (isLightStatusBar) {
            u0_2(y_2.k(d1_2.b(0.1f, d1_2.d)), y_2.k(d1_2.b(0.1f, d1_2.d)), 1, s0_2())
        } else {
            val scrim = y_2.k(d1_2.b(0.1f, d1_2.d))
            u0_2(scrim, scrim, 2, t0_2(0))
        }

        val navigationBarStyle = if (isLightNavigationBar) {
            u0_2(y_2.k(d1_2.i), y_2.k(d1_2.i), 1, s0_2())
        } else {
            val scrim = y_2.k(d1_2.i)
            u0_2(scrim, scrim, 2, t0_2(0))
        }

        val window = activity.window
        val view = window.decorView

        // Each style decides its own darkness from the view's resources before the API-level code
        // applies it.
        val statusBarIsDark = statusBarStyle.d.invoke(view.resources)
        val navigationBarIsDark = navigationBarStyle.d.invoke(view.resources)

        // The implementation for the running API level is created once and cached
        var impl: d0_2? = c0_2.a
        if (impl == null) {
            val sdk = Build.VERSION.SDK_INT
            // Highest API is checked first, so each device gets the newest matching
            // implementation. Reordering would pick an older one.
            impl = if (sdk >= 35) {
                l0_2()
            } else if (sdk >= 30) {
                k0_2()
            } else if (sdk >= 29) {
                i0_2()
            } else if (sdk >= 28) {
                f0_2()
            } else {
                d0_2()
            }
            c0_2.a = impl
        }

        // b applies both bar styles before a is called on the same window.
        impl.b(statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark)
        impl.a(window)
    }

    @JvmStatic
    fun findActivity(context: Context): c_2? {
        var currentContext = context
        // Unwraps nested wrappers until a c_2 is found. Returns null for contexts with no c_2
        // underneath.
        while (currentContext is ContextWrapper) {
            if (currentContext is c_2) return currentContext
            currentContext = currentContext.baseContext
        }
        return null
    }

    @JvmStatic
    @Composable
    fun ThemeColors.isLightNavigationBar(): Boolean {
        return d1_2.c(navigationBarColor(), d1_2.d)
    }

    @JvmStatic
    @Composable
    fun ThemeColors.isLightStatusBar(): Boolean {
        return d1_2.c(statusBarColor(), d1_2.d)
    }
}
