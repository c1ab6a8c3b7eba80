/*
 * Tracks playback position through a job that loops only while the player is playing; each
 * startPositionUpdateJob call cancels the previous job before deciding whether to start another.
 */
package app.player

import k3.l2_2
import app.media.player.d0_2
import androidx.media3.common.Player
import kotlinx.coroutines.launch
import t00.i0_2
import kotlinx.coroutines.Job
import t00.s0_2
import y00.p_2

internal class PlayerProgressState(
  private val player: Player,
) {
  /**
   * Starts from the current position, clamped so a negative value becomes 0.
   */
  val position = l2_2(player.currentPosition.coerceAtLeast(0L))

  private var positionJob: Job? = null

  suspend fun observe(): Nothing = d0_2.a(player) {
    startPositionUpdateJob()
  }

  fun startPositionUpdateJob() {
    if (!player.isPlaying) {
      positionJob?.cancel(null)
      positionJob = null
      return
    }

    positionJob?.cancel(null)
    val newPositionJob = i0_2.a(p_2.a).launch {
      while (i0_2.d(this)) {
        position.r(player.currentPosition.coerceAtLeast(0L))
        s0_2.b(100L)
      }
    }

    positionJob = newPositionJob
  }
}
