package app.player.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import app.slider.q_2
import app.util2.e_2
import app.media.player.d0_2
import app.media.player.y_2
import app.executor.l0_2

/**
 * Remembers a [PlayPauseButtonState] for the [player] and keeps it observing the player.
 */
@Composable
public fun rememberPlayPauseButtonState(player: y_2): PlayPauseButtonState {
    val state = remember(player) { PlayPauseButtonState(player) }
    LaunchedEffect(state) { state.observe() }
    return state
}

/** State for button UI to Play/Pause based on the player states. */
public class PlayPauseButtonState(public val player: y_2) {

    /**
     * Enabled when s(1) holds and either s(17) is false or player.i().p() is false.
     */
    public val _playEnabled = e_2.i(
        player.s(1)
            && (!player.s(17) || !player.i().p())
    )

    public val _showPause = e_2.i(l0_2.L(player))

    /**
     * Returns Nothing, so it only ends when the calling coroutine is cancelled.
     */
    public suspend fun observe(): Nothing = d0_2.a(player, q_2(this, 2))
}
