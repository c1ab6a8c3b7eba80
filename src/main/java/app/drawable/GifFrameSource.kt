/*
 * Reads the wrapped stream through a private buffer that is scanned for graphicControlMarker, so
 * bytes after a match can be replaced before they reach the sink. a1 runs the scan and copy loop,
 * request tops up the buffer through the superclass a1, and toMaxIter builds the two-byte count
 * checked against INFINITE_REPEAT_THRESHOLD. The buffer is the only state and carries unconsumed
 * bytes from one a1 call to the next.
 */
package app.drawable

import f20.g_2
import f20.i_2
import f20.j_2
import f20.o_2

/**
 * Source that rewrites the bytes following each graphic control marker of a GIF stream while it is read.
 */
internal class GifFrameSource(source: i_2) : o_2(source) {
    private val buffer = g_2()

    override fun a1(sink: g_2, byteCount: Long): Long {
        request(byteCount)
        // If the buffer is still empty after the first request, a zero-byte read returns 0 and any
        // other read returns -1.
        if (buffer.b == 0L) return if (byteCount == 0L) 0L else -1L

        var reaminSize = byteCount
        while (true) {
            var found = -1L
            while (true) {
                found = buffer
                    .I(graphicControlMarker.a[0], found + 1, Long.MAX_VALUE)
                // A hit on the first marker byte only counts if request for the marker's full
                // length succeeds and G confirms it at that offset. Otherwise the scan resumes one
                // byte later.
                if (found == -1L || (request(graphicControlMarker.a.size.toLong()) &&
                            buffer.G(found, graphicControlMarker))
                ) break
            }

            if (found == -1L) {
                if (reaminSize > 0) {
                    val read = buffer.a1(sink, reaminSize)
                    reaminSize -= read.coerceAtLeast(0L)
                }

                // This returns -1 when nothing was moved in total, otherwise the count moved:
                // byteCount 100 with 60 left returns 40.
                if (reaminSize == byteCount) return -1L
                return byteCount - reaminSize
            }

            val read = buffer.a1(sink, GRAPHIC_CONTROL_INDEX + found)
            reaminSize -= read.coerceAtLeast(0L)

            // The rewrite needs REPEAT_IND + 1 buffered bytes, ZERO at REPEAT_IND, and a toMaxIter
            // result below the threshold. It then emits the byte at offset 0, REPEAT_INF and ZERO,
            // and skips those three buffered bytes.
            if (request(REPEAT_IND + 1L)
                && buffer.r(REPEAT_IND) == ZERO
                && buffer.toMaxIter() < INFINITE_REPEAT_THRESHOLD
            ) {
                sink.v0(buffer.r(0L).toInt())
                sink.v0(REPEAT_INF)
                sink.v0(ZERO.toInt())
                buffer.skip(3)
            }
        }
    }

    private fun request(byteCount: Long): Boolean {
        if (buffer.b >= byteCount) {
            return true
        } else {
            val remain = byteCount - buffer.b
            return super.a1(buffer, remain) == remain
        }
    }

    // read 2 bytes
    private fun g_2.toMaxIter(): Int {
        // The value is read low byte first: 0x01 at REPEAT_LSB and 0x00 at REPEAT_MSB give 1,
        // which is below 2 and triggers the rewrite. 0x00 then 0x01 gives 256.
        return (r((REPEAT_LSB)).toInt() and 0xff) or ((r((REPEAT_MSB)).toInt() and 0xff) shl 8)
    }

    private companion object {
        private val graphicControlMarker = j_2.a_2.b("0021F904")
        private const val GRAPHIC_CONTROL_INDEX = 4L
        private const val REPEAT_IND = 4L

        private const val REPEAT_INF = 10
        private const val ZERO = 0x00.toByte()
        private const val INFINITE_REPEAT_THRESHOLD = 2
        private const val REPEAT_LSB = 1L
        private const val REPEAT_MSB = 2L
    }
}
