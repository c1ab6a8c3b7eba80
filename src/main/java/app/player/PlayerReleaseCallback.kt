/*
 * Pauses and releases the held player, then clears the state so later calls find null and do
 * nothing.
 */
package app.player

import ui.effects.t_2
import ui.effects.u_2
import androidx.compose.runtime.MutableState
import androidx.media3.common.Player

internal class PlayerReleaseCallback(
  key: t_2,
  private val playerState: MutableState<Player?>
) : u_2 {
  override fun a() {
    playerState.value?.pause()
    playerState.value?.release()
    playerState.value = null
  }
}
