/*
 * Shows the gradient floating action button inside an animated-visibility scope. It calls onShown
 * and then afterShown once when it enters composition, and tapping it calls onDismiss.
 */
package app.alreza

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.theme.ThemeUtils.LocalPalette as LocalAppColors
import app.ui.components.GradientFab

@Composable
fun AnimatedVisibilityScope.FabContent(
    onShown: () -> Unit,
    afterShown: () -> Unit,
    onDismiss: () -> Unit,
    expanded: Boolean,
) {
    // The Unit key runs this once per entry into composition, not on recomposition.
    LaunchedEffect(Unit) {
        onShown()
        afterShown()
    }
    // gradient colours of the floating action button
    val bgColor = setOf(
        LocalAppColors.current.accentPrimary,
        LocalAppColors.current.accentSecondary,
    )
    GradientFab(
        onClick = { onDismiss() },
        expanded = expanded,
        shape = RoundedCornerShape(50),
        colors = bgColor,
    )
}
