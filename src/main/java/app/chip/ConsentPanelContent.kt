/*
 * Lays out a dialog panel in two modes. Expanded centres a 328 dp wide panel with no outer
 * padding. Otherwise the panel fills the width and sits at the bottom with 16 dp side and bottom
 * padding. The panel gets the palette background and corners of 20 percent, and the stored
 * composable is called inside it.
 */
package app.chip

import app.theme.ThemeColors
import app.theme.ThemeUtils
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.background

/**
 * The modifier field holds the panel body as a composable lambda, not a Modifier.
 */
class ConsentPanelContent(
    val modifier: androidx.compose.runtime.internal.ComposableLambda,
    val expanded: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
            val alignment: androidx.compose.ui.Alignment = if (expanded) androidx.compose.ui.Alignment.Center else androidx.compose.ui.Alignment.BottomCenter
            // 外层容器：展开时不留内边距，否则留 16
            val outerModifier = androidx.compose.ui.Modifier.fillMaxSize().padding(
                start = (if (expanded) 0f else 16f).dp,
                end = (if (expanded) 0f else 16f).dp,
                bottom = (if (expanded) 0f else 16f).dp,
            )
        Box(outerModifier, alignment) {
            // 内层面板：按展开状态决定宽度，带背景色和圆角
            val panelModifier = (if (expanded) Modifier.width(328.dp) else androidx.compose.ui.Modifier.Companion.fillMaxWidth(1.0f)).background(
                (ThemeUtils.LocalPalette.current as ThemeColors).backgroundColor(),
                RoundedCornerShape(20),
            )
            // The content is invoked inside the inner panel.
            Box(panelModifier) { modifier.invoke(currentComposer, 0) }
        }
    }
}
