/*
 * Bridges media player events to Compose state and callbacks: when event 26 is reported, playback
 * is marked not playing, and errors go to onError.
 */
package app.player

import androidx.compose.runtime.MutableState
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

internal class PlayerEventListener(
  private val playing: MutableState<Boolean>,
  private val onEnded: () -> Unit,
  private val onError: (PlaybackException) -> Unit,
) : Player.Listener {
  override fun onEvents(player: Player, events: Player.Events) {
    // Reacts only when event flag 26 is among the reported events.
    if (events.contains(26)) {
      // This counts as ended when at most 100 ms remain, e.g. duration 60000 and position 59950.
      if (player.duration - player.currentPosition <= 100L) onEnded()
      playing.value = false
    }
  }

  override fun onPlayerError(error: PlaybackException) = onError(error)
}
