/*
 * Supplies shimmer pieces: ShimmerBox draws a fixed 12 dp bar with 4 dp rounded corners filled
 * with a flat color, and shimmerBrush returns an animated diagonal gradient built from palette
 * colors. The bar does not use the brush.
 */
@file:JvmName("ShimmerPlaceholder")

package app.chip

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.ThemeUtils.LocalPalette

@Composable
@JvmName("ShimmerBox")
fun ShimmerBox(
    modifier: Modifier,
    color: Color = Color.LightGray
) {
    Box(
        modifier = modifier.height(12.dp).clip(RoundedCornerShape(4.dp)).background(color)
    )
}

@Composable
fun shimmerBrush(): Brush {
    val transition = rememberInfiniteTransition(label = "ShimmerTransition")
    // Climbs linearly from 0 to 1000 over 1200 ms, then jumps back to 0 and repeats, so halfway
    // through it is 500.
    val translateAnim by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(
            animation = tween(1200, easing = LinearEasing),
            repeatMode = androidx.compose.animation.core.RepeatMode.Restart
        ),
        label = "ShimmerAnimation"
    )

    val colors = listOf(
        LocalPalette.current.backgroundColor(),
        LocalPalette.current.dividerColor(),
        LocalPalette.current.backgroundColor()
    )

    // The gradient runs from the origin to (t, t), so at t = 500 the band spans 0 to 500 on both
    // axes. The middle divider color sits at its midpoint, which sweeps outward as t grows.
    return Brush.linearGradient(
        colors = colors,
        start = Offset.Zero,
        end = Offset(translateAnim, translateAnim)
    )
}
