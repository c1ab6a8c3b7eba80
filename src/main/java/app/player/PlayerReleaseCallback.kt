package app.player

import ui.effects.t_2
import ui.effects.u_2
import k3.y1_2
import app.media.player.y_2

internal class PlayerReleaseCallback(
  key: t_2,
  private val playerState: y1_2<y_2?>
) : u_2 {
  override fun a() {
    playerState.value?.e()
    playerState.value?.release()
    // Cleared after release so the state no longer holds the released player.
    playerState.value = null
  }
}
