package app.player.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import app.slider.q_2
import app.util2.e_2
import app.media.player.d0_2
import androidx.media3.common.Player
import app.executor.l0_2

/**
 * Remembers a [PlayPauseButtonState] for the [player] and keeps it observing the player.
 */
@Composable
public fun rememberPlayPauseButtonState(player: Player): PlayPauseButtonState {
    val state = remember(player) { PlayPauseButtonState(player) }
    LaunchedEffect(state) { state.observe() }
    return state
}

/** State for button UI to Play/Pause based on the player states. */
public class PlayPauseButtonState(public val player: Player) {

    /**
     * Enabled when play/pause is available and either the timeline is not or it is not empty.
     */
    public val _playEnabled = e_2.i(
        player.isCommandAvailable(Player.COMMAND_PLAY_PAUSE)
            && (!player.isCommandAvailable(Player.COMMAND_GET_TIMELINE) || !player.currentTimeline.isEmpty)
    )

    public val _showPause = e_2.i(l0_2.L(player))

    /**
     * Returns Nothing, so it only ends when the calling coroutine is cancelled.
     */
    public suspend fun observe(): Nothing = d0_2.a(player, q_2(this, 2))
}
