/*
 * Turns a pointer position into a seek target by scaling the horizontal ratio against the track
 * size.
 */
package app.player

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import d2.g3_2
import androidx.compose.runtime.MutableState
import s4.g0_2
import v5.m_2

internal class SeekbarPointerHandler(
  private val trackSize: Long,
  private val onSeek: (Long) -> Unit,
  private val sizeState: MutableState<m_2>,
) : PointerInputEventHandler {
  override suspend fun g0_2.invoke() = g3_2.d(this, { offset ->
    // Horizontal touch position relative to the measured width, kept within 0..1.
    val targetRatio = (Float.fromBits((offset.a shr 32).toInt()) / (sizeState.value.a shr 32).toInt())
      .coerceIn(0F, 1F)
    Q()
    // For example, x 150 on a width of 300 gives 0.5, so a trackSize of 8000 seeks to 4000.
    onSeek((targetRatio * trackSize).toLong())
  })
}
