package app.player

import ui.effects.r_2
import ui.effects.s_2
import androidx.compose.runtime.MutableState
import androidx.media3.common.Player

internal class PlayerPauseCallback(
  lifecycleHolder: s_2,
  private val playerState: MutableState<Player?>,
) : r_2 {
  override fun a() {
    // pause() is called only when isPlaying reports true; a null player is skipped.
    if (playerState.value?.isPlaying == true) playerState.value?.pause()
  }
}
