package app.player

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

/** Offsets horizontally by [scale] times the width packed into [trackSize], with no vertical offset. */
internal class OffsetTransform(
  private val scale: Float,
  private val trackSize: Long,
) : (Density) -> IntOffset {
  override fun invoke(measure: Density): IntOffset {
    val scaleLeftOffset = measure.x0(
      measure.c1((trackSize shr 32).toInt() * scale)
    )
    // The offset goes in the high 32 bits, and the low 32 bits stay zero.
    return IntOffset((scaleLeftOffset.toLong() shl 32) or (0L and 0xffffffffL))
  }
}
