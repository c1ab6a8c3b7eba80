/*
 * Two flat Surface wrappers that default to the palette's container colors, a rectangle shape and
 * zero tonal and shadow elevation. showDefault draws static content. showWithAction uses the
 * clickable Surface overload, so tapping anywhere on it runs action.
 */
package app.chip

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.theme.ThemeUtils

/**
 * The color defaults are read from the palette's composition local at call time, so callers that
 * pass no colors follow whichever theme palette is current.
 */
@Composable
fun showDefault(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    containerColor: Color = ThemeUtils.LocalPalette.current.containerDefault(),
    contentColor: Color = ThemeUtils.LocalPalette.current.onContainerDefault(),
    border: BorderStroke? = null,
    content: @Composable () -> Unit
) {
    Surface(
        modifier = modifier,
        shape = shape,
        color = containerColor,
        contentColor = contentColor,
        tonalElevation = 0.dp,
        shadowElevation = 0.dp,
        border = border,
        content = content
    )
}

@Composable
fun showWithAction(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    containerColor: Color = ThemeUtils.LocalPalette.current.containerDefault(),
    contentColor: Color = ThemeUtils.LocalPalette.current.onContainerDefault(),
    border: BorderStroke? = null,
    enabled: Boolean = true,
    action: () -> Unit,
    content: @Composable () -> Unit
) {
    // When enabled is false, the Surface ignores clicks and action is never called.
    Surface(
        onClick = action,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        color = containerColor,
        contentColor = contentColor,
        tonalElevation = 0.dp,
        shadowElevation = 0.dp,
        border = border,
        content = content
    )
}
