/*
 * Positions the debug console overlay. Pixel sizes and two offset states feed a
 * ConstrainedBoxEffect, run by LaunchedEffect, and DebugConsoleOverlayContent. Screen receives the
 * enabled flag, while l0_2.b receives its negation along with fadeIn and fadeOut.
 */
package app.debugconsole

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.debugconsole.navigation.Screen
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import y1.l0_2

@Composable
fun BoxWithConstraintsScope.ConstrainedBoxContent(
    density: Density,
    state: ErrorReporter,
    enabledState: MutableState<Boolean>
) {
    // 56dp in pixels also seeds both offsets; at density 2.0 that is 112px.
    val radius = density.run { 56.dp.toPx() }
    val offsetX = remember { mutableFloatStateOf(radius) }
    val offsetY = remember { mutableFloatStateOf(radius) }
    val maxHeightPx = density.run { maxHeight.toPx() }
    val maxWidthPx = density.run { maxWidth.toPx() }
    // Rebuilt only when the size or radius changes; the offset states persist across rebuilds.
    val effect = remember(maxWidthPx, radius, maxHeightPx) {
        ConstrainedBoxEffect(
            maxWidthPx,
            radius,
            maxHeightPx,
            offsetX,
            offsetY
        )
    }
    // The Unit key makes it launch once each time this enters composition.
    LaunchedEffect(Unit, effect)

    val isEnabled = enabledState.value
    Screen(isEnabled, state)

    l0_2.b(
        !enabledState.value,
        null,
        fadeIn(),
        fadeOut(),
        null
    ) {
        DebugConsoleOverlayContent(offsetX, offsetY, maxWidthPx, radius, maxHeightPx, state)
    }
}
