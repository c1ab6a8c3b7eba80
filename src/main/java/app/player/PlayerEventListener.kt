package app.player

import androidx.media3.exoplayer.d_2
import androidx.compose.runtime.MutableState
import app.media.player.w_2
import app.media.player.y_2

internal class PlayerEventListener(
  private val playing: MutableState<Boolean>,
  private val onEnded: () -> Unit,
  private val onError: (w_2) -> Unit,
) : y_2.c_2 {
  override fun N(player: d_2, events: y_2.b_2) {
    // Reacts only when event flag 26 is among the reported events.
    if (events.a.a.get(26)) {
      // Counts as ended only within 100 of the duration; playing is cleared either way.
      if (player.duration - player.p() <= 100L) onEnded()
      playing.value = false
    }
  }

  override fun o(error: w_2) = onError(error)
}
