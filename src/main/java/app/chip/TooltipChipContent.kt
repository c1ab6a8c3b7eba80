/*
 * Turns a chip's composable content into the body of a tooltip. invoke draws a plain tooltip with
 * the default caret size and shape, the theme's colours and the chip tooltip elevation, and
 * composes the content inside it.
 */
package app.chip

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable
import app.theme.ThemeUtils.LocalPalette as LocalThemeColors

@OptIn(ExperimentalMaterial3Api::class)
internal class TooltipChipContent(
    private val chipContent: @Composable () -> Unit
) : @Composable TooltipScope.() -> Unit {

    @Composable
    override fun invoke(scope: TooltipScope) {
        val contentColor = LocalThemeColors.current.tooltipContentColor
        val containerColor = LocalThemeColors.current.tooltipContainerColor
        // PlainTooltip is an extension on TooltipScope, so it has to be called on the scope passed
        // to invoke.
        scope.PlainTooltip(
            caretSize = TooltipDefaults.caretSize,
            shape = TooltipDefaults.plainTooltipContainerShape,
            contentColor = contentColor,
            containerColor = containerColor,
            shadowElevation = ChipTooltipDefaults.shadowElevation
        ) {
            chipContent()
        }
    }
}
