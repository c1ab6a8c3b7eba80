/*
 * Draws one of two app-bar slot contents, chosen by kind. Kind 0 treats target as a back callback
 * and shows an icon button whose click runs it through StateToggleAction, with
 * ComposableSingletons2.lambda3 drawn inside. Any other kind treats target as a nullable SizeItem
 * and shows its title as text, or "Size" when it is null. A target of the wrong type for its kind
 * fails at the unchecked cast.
 */
package app.launchdarkly.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.search.ui.StateToggleAction
import app.size.SizeItem
import app.text.AppText
import app.theme.ThemeUtils.LocalPalette as LocalThemeColors
import app.theme.ThemeUtils.LocalSpacing as LocalThemeTypography

class AppBarLambda(private val target: Any?, private val kind: Int)
    : Function3<RowScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
        when (kind) {
            0 -> {
                val onBack = target as () -> Unit
                IconButton(
                    onClick = StateToggleAction(onBack, 1),
                    content = ComposableSingletons2.lambda3
                )
            }
            else -> {
                val sizeItem = target as SizeItem?
                val modifier = with(p1) { Modifier.weight(1f) }.padding(horizontal = 8.dp)
                AppText(
                    text = sizeItem?.title ?: "Size",
                    style = LocalThemeTypography.current.bodyStyle,
                    modifier = modifier,
                    color = LocalThemeColors.current.primaryText
                )
            }
        }
        return
    }
}
