package app.player

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.delay

/**
 * Shows [content] while [visible], fading it in with [enter] and out again.
 */
@Composable
fun FadeVisibility(
    modifier: Modifier,
    visible: Boolean,
    enter: EnterTransition = fadeIn(),
    content: @Composable () -> Unit,
) {
    AnimatedVisibility(visible = visible, modifier = modifier, enter = enter, exit = fadeOut()) {
        content()
    }
}

/**
 * The player's seek bar along the bottom, shown with the controls when the config asks for it.
 * The position is read from the player every 100 ms while it is shown; a seek moves the player.
 */
@Composable
fun VideoProgressBar(
    player: ExoPlayer?,
    modifier: Modifier,
    showProgressBar: Boolean,
    controlsVisible: Boolean,
) {
    if (player == null || !showProgressBar) return
    var positionMs by remember(player) { mutableLongStateOf(player.currentPosition.coerceAtLeast(0L)) }
    var durationMs by remember(player) { mutableLongStateOf(0L) }
    LaunchedEffect(player, controlsVisible) {
        while (controlsVisible) {
            positionMs = player.currentPosition.coerceAtLeast(0L)
            durationMs = player.duration.coerceAtLeast(0L)
            delay(100L)
        }
    }
    FadeVisibility(modifier, controlsVisible) {
        SeekBar(
            positionMs = positionMs,
            durationMs = durationMs,
            onSeek = { player.seekTo(it) },
            modifier = Modifier.fillMaxWidth().padding(16.dp),
        )
    }
}
