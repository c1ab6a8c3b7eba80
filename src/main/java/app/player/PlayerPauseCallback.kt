package app.player

import ui.effects.r_2
import ui.effects.s_2
import androidx.compose.runtime.MutableState
import app.media.player.y_2

internal class PlayerPauseCallback(
  lifecycleHolder: s_2,
  private val playerState: MutableState<y_2?>,
) : r_2 {
  override fun a() {
    // e() is called only when A() reports true; a null player is skipped.
    if (playerState.value?.A() == true) playerState.value?.e()
  }
}
