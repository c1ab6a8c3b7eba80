/*
 * Draws a tap-to-seek progress bar for playback. SeekBar turns position and duration into a
 * spring-animated fraction. It stacks a full-width track, a fill of that fraction and a dot inside
 * one measured box, with elapsed and remaining times below. The box's measured size is kept in
 * state and is used both to place the dot and to turn a tap's x coordinate back into milliseconds.
 */
package app.player

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import kotlin.math.roundToInt

import app.text.StyledText as Text

import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeUtils.LocalSpacing as LocalTypography

/**
 * Seek bar with an animated progress track, a thumb and time labels.
 */
@Composable
fun SeekBar(
    positionMs: Long,
    durationMs: Long,
    onSeek: (Long) -> Unit,
    modifier: Modifier = Modifier
) {
    val progressColor = LocalPalette.current.playerProgress
    val trackColor = LocalPalette.current.playerTrack
    var barSize by remember { mutableStateOf(IntSize.Zero) }
    // A duration of zero or less yields 0 and avoids dividing by zero. For example, 30000 of
    // 120000 ms targets 0.25, and the spring glides to each new target instead of jumping.
    val fraction by animateFloatAsState(
        targetValue = if (durationMs > 0L) positionMs.toFloat() / durationMs else 0f,
        animationSpec = spring(dampingRatio = 0.75f, stiffness = 200f)
    )
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.End)
                .onSizeChanged { barSize = it }
                .pointerInput(durationMs, onSeek) {
                    // Seeks to the position under the tap, relative to the bar width
                    detectTapGestures { offset ->
                        if (barSize.width > 0) {
                            // Example: a 400 px bar tapped at x = 100 with a 200000 ms duration
                            // seeks to 50000 ms. The width check skips taps that arrive before the
                            // first measurement.
                            onSeek((offset.x / barSize.width * durationMs).toLong())
                        }
                    }
                }
        ) {
            ProgressBar(
                modifier = Modifier.align(Alignment.CenterStart),
                color = trackColor
            )
            // The fill is drawn over the track because it comes later. The outer
            // fillMaxWidth(fraction) narrows the space, and ProgressBar's own fillMaxWidth then
            // fills only that width.
            ProgressBar(
                modifier = Modifier
                    .fillMaxWidth(fraction)
                    .align(Alignment.CenterStart),
                color = progressColor
            )
            // The dot comes last, so it is drawn above both bars.
            Dot(
                modifier = Modifier.align(Alignment.CenterStart),
                barSize = barSize,
                fraction = fraction,
                color = progressColor
            )
        }
        TimeText(
            positionMs = positionMs,
            durationMs = durationMs,
            progressColor = progressColor
        )
    }
}

@Composable
fun Dot(
    modifier: Modifier,
    barSize: IntSize,
    fraction: Float,
    color: Color
) {
    Box(
        modifier = modifier
            .offset { IntOffset((barSize.width * fraction).roundToInt(), 0) }
            .size(12.dp)
            .clip(CircleShape)
            .background(color)
    )
}

@Composable
fun ProgressBar(
    modifier: Modifier,
    color: Color
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(4.dp)
            .clip(RoundedCornerShape(16))
            .background(color)
    )
}

@Composable
fun TimeText(positionMs: Long, durationMs: Long, progressColor: Color) {
    val currentLabel = formatTime(positionMs)
    // Shows the remaining time with a leading minus. For example, position 65000 of 200000 ms
    // gives "-02:15".
    val totalLabel = "-".plus(formatTime(durationMs - positionMs))
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
        modifier = Modifier.fillMaxWidth()
    ) {
        Text(
            text = currentLabel,
            style = LocalTypography.current.caption,
            color = progressColor
        )
        Text(
            text = totalLabel,
            style = LocalTypography.current.caption,
            color = progressColor
        )
    }
}

/**
 * Integer division truncates, so 65999 ms gives "01:05". Minutes are not wrapped into hours, so
 * 3725000 ms gives "62:05".
 */
fun formatTime(ms: Long): String {
    val totalSeconds = ms / 1000
    val minutes = totalSeconds / 60
    val seconds = totalSeconds % 60
    return String.format("%02d:%02d", minutes, seconds)
}
