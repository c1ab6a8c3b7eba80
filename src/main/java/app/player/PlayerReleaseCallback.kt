package app.player

import ui.effects.t_2
import ui.effects.u_2
import androidx.compose.runtime.MutableState
import app.media.player.y_2

internal class PlayerReleaseCallback(
  key: t_2,
  private val playerState: MutableState<y_2?>
) : u_2 {
  override fun a() {
    playerState.value?.e()
    playerState.value?.release()
    // Cleared after release so the state no longer holds the released player.
    playerState.value = null
  }
}
