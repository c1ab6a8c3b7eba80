package app.chip

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import app.theme.ThemeUtils.LocalPalette as LocalThemeColors

/**
 * The large-screen sheet: a panel at the end edge over a scrim, shown while [visible]. A tap on the
 * scrim or a back press calls [onDismiss]. The panel takes less of the width in landscape.
 */
@Composable
fun SideSheet(
    modifier: Modifier,
    visible: Boolean,
    onDismiss: () -> Unit,
    layoutDirection: LayoutDirection,
    isLandscape: Boolean,
    backgroundColor: Color,
    content: @Composable () -> Unit
) {
    if (!visible) return
    BackHandler(onBack = onDismiss)
    CompositionLocalProvider(LocalLayoutDirection provides layoutDirection) {
        Box(
            Modifier.fillMaxSize().background(LocalThemeColors.current.scrim.copy(alpha = 0.5f))
                .clickable(remember { MutableInteractionSource() }, null, onClick = onDismiss)
        ) {
            Box(
                modifier.align(Alignment.CenterEnd).fillMaxHeight().fillMaxWidth(if (isLandscape) 0.4f else 0.6f)
                    .background(backgroundColor)
                    .clickable(remember { MutableInteractionSource() }, null) {}
            ) { content() }
        }
    }
}
