package app.chip

import app.slider.jl_2
import app.slider.ll_2
import app.slider.pg_2
import app.slider.pl_2
import app.slider.sf_2
import app.slider.wk_2
import app.favourites.FavouritesDialogLambda
import app.favourites.FavouritesTooltipLambda
import app.theme.ThemeColors
import app.theme.ThemeUtils
import androidx.compose.foundation.layout.wrapContentWidth

/**
 * App bar with a title, an appBarState and a subtitle, coloured from the local theme.
 */
class HeroNavScaffold(
    @JvmField val title: String,
    @JvmField val appBarState: pl_2,
    @JvmField val subtitle: String
) : kotlin.Function3 {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as ll_2
        val composer = p2 as androidx.compose.runtime.Composer
        val changed = p3 as Int
        val insets = wk_2.c
        val localThemeColors = ThemeUtils.localThemeColors
        // Each of the four colors may be 16L, which falls back to a default below.
        val c = (composer.consume(localThemeColors) as ThemeColors).containerColor()
        val d = (composer.consume(localThemeColors) as ThemeColors).borderColor()
        val e = (composer.consume(localThemeColors) as ThemeColors).contentColor()
        val f = (composer.consume(localThemeColors) as ThemeColors).disabledColor()

        val colorScheme = composer.consume(f3.b3_2.a) as f3.y2_2

        // Defaults are built once per color scheme and cached on m0, so later calls reuse them.
        var defaultColors = colorScheme.m0
        if (defaultColors == null) {
            defaultColors = sf_2(
                f3.b3_2.c(colorScheme, i3.r0_2.c),
                f3.b3_2.c(colorScheme, i3.r0_2.g),
                f3.b3_2.c(colorScheme, i3.r0_2.e),
                f3.b3_2.c(colorScheme, i3.r0_2.a)
            )
            colorScheme.m0 = defaultColors
        }
        // A value of 16L takes the cached default color instead.
        val h_2 = if (c == 16L) defaultColors.a else c
        val i = if (e == 16L) defaultColors.b else e
        val j = if (d == 16L) defaultColors.c else d
        val k2 = if (f == 16L) defaultColors.d else f
        // Order is container, content, border, disabled, matching the default fields a to d.
        val colorScheme2 = sf_2(h_2, i, j, k2)

        val o_6 = pg_2.a(i3.r0_2.d, composer)

        jl_2.b(
            scope,
            androidx.compose.ui.Modifier.Companion.wrapContentWidth(),
            androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(535580618, FavouritesTooltipLambda(title, 1), composer),
            androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-138486167, FavouritesDialogLambda(appBarState, 1), composer),
            insets,
            0.0f,
            o_6,
            colorScheme2,
            0.0f,
            HeroNavDimens.barHeight,
            androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-561986366, DispatchingLambda(subtitle, 0), composer),
            composer,
            changed and 0xe or 0x30000db0
        )
        return Unit
    }
}
