/*
 * Draws a rich tooltip inside a TooltipScope, colored from the current ThemeColors. Its title is
 * built from title, its action from appBarState and its body text from subtitle. The colors are
 * read from the composition local on each call.
 */
package app.chip

import app.slider.pl_2
import app.slider.wk_2
import app.favourites.FavouritesDialogLambda
import app.favourites.FavouritesTooltipLambda
import app.theme.ThemeColors
import app.theme.ThemeUtils
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RichTooltip
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterial3Api::class)
class HeroNavScaffold(
    @JvmField val title: String,
    @JvmField val appBarState: pl_2,
    @JvmField val subtitle: String
) : @Composable (TooltipScope) -> Unit {

    @Composable
    override fun invoke(scope: TooltipScope) {
        val insets = wk_2.c
        val localThemeColors = ThemeUtils.localThemeColors
        // A value from the local that is not a ThemeColors throws ClassCastException here.
        val c = (localThemeColors.current as ThemeColors).containerColor()
        val d = (localThemeColors.current as ThemeColors).borderColor()
        val e = (localThemeColors.current as ThemeColors).contentColor()
        val f = (localThemeColors.current as ThemeColors).disabledColor()

        // A color left unspecified falls back to the rich tooltip's default.
        val colorScheme2 = TooltipDefaults.richTooltipColors(c, e, d, f)

        val o_6 = TooltipDefaults.richTooltipContainerShape

        // RichTooltip is called on the scope, and its arguments are positional, so their order
        // must match its parameter list.
        with(scope) { RichTooltip(
            androidx.compose.ui.Modifier.Companion.wrapContentWidth(),
            FavouritesTooltipLambda(title, 1),
            FavouritesDialogLambda(appBarState, 1),
            insets,
            0.dp,
            o_6,
            colorScheme2,
            0.dp,
            HeroNavDimens.barHeight,
            DispatchingLambda(subtitle, 0) as @Composable () -> Unit,
        ) }
    }
}
