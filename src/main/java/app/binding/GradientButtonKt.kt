/*
 * Draws a pill-shaped chip button whose background is a three-colour linear gradient that keeps
 * sliding sideways. An infinite transition drives a float from -1 to 1. A remembered lambda turns
 * that float and the button size into a brush. ChipButton receives this lambda as its background,
 * along with the label text and the click handler.
 */
package app.binding

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.chip.ChipButton
import app.chip.ChipButtonSize
import app.chip.ChipContent
import app.theme.ThemeUtils.LocalSpacing as LocalAppTypography

val shimmerLightColor = Color(0xFFC921F2)

val shimmerDarkColor = Color(0xFF1EA1F5)

val shimmerMidColor = Color(0xFF3612B8)

@Composable
fun gradientButton(text: String?, onClick: () -> Unit) {
    val transition = rememberInfiniteTransition(label = "gradient")
    // Runs linearly over 1800 ms. With Restart it jumps from 1 back to -1 at the end of each cycle
    // instead of reversing.
    val shimmerAnimValue =
        transition.animateFloat(
            initialValue = -1f,
            targetValue = 1f,
            animationSpec =
                infiniteRepeatable(
                    animation = tween(durationMillis = 1800, easing = LinearEasing),
                    repeatMode = RepeatMode.Restart
                ),
            label = "shift"
        )
    // Keyed on the State object rather than on its value, so the same lambda is kept across
    // recompositions. The lambda reads the current value only when it is called with a size.
    val gradientBrush =
        remember(shimmerAnimValue) {
            { size: Size ->
                // Moves the gradient across the button as the animation runs.
                val offset = size.width * shimmerAnimValue.value
                // With a width of 100 and a value of -0.5, the gradient runs from (-50, 0) to (50,
                // height). At 1 it starts at the right edge, and at -1 it ends at the left edge.
                Brush.linearGradient(
                    colors = listOf(shimmerLightColor, shimmerDarkColor, shimmerMidColor),
                    start = Offset(offset, 0f),
                    end = Offset(offset + size.width, size.height)
                )
            }
        }
    ChipButton(
        modifier = Modifier,
        shape = CircleShape,
        content = ChipContent.TextContent(text),
        size = ChipButtonSize.Normal,
        height = 32.dp,
        border = BorderStroke(0.dp, Color.Transparent),
        background = gradientBrush,
        textStyle = LocalAppTypography.current.labelTheme(),
        onClick = onClick
    )
}
