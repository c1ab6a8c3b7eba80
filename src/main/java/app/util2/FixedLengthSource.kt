/*
 * Wraps a source, counts the bytes read through a1, and throws when the stream ends before limit
 * or runs past it. With enforceLimit, each read is capped to the remaining count and returns -1
 * once limit is reached.
 */
package app.util2

import f20.g_2
import f20.j0_2
import f20.o_2
import java.io.IOException

class FixedLengthSource  (
  delegate: j0_2,
  val limit: Long,
  val enforceLimit: Boolean
) : o_2(delegate) {
  var bytesRead = 0L

  @Throws(IOException::class)
  override fun a1(sink: g_2, byteCount: Long): Long {
    var shouldByteCount = byteCount
    // Reachable only without enforceLimit; a zero-byte request leads to the throw below.
    if (bytesRead > limit) shouldByteCount = 0L
    else if (enforceLimit) {
      val remaining = limit - bytesRead
      if (remaining == 0L) return -1
      shouldByteCount = minOf(byteCount, remaining)
    }
    val read = super.a1(sink, shouldByteCount)
    if (read != -1L) bytesRead += read

    if (bytesRead < limit && read == -1L ||
      bytesRead > limit) {
      if (read > 0L && bytesRead > limit) {
        // Keep only the bytes up to the limit in the sink.
        val overreadsCount = bytesRead - limit
        val keepLength = sink.b - overreadsCount
        val keep = g_2()
        keep.e0(sink)
        sink.H0(keep, keepLength)
        keep.d()
      }
      throw IOException("expected $limit bytes but got $bytesRead")
    }
    return read
  }
}
