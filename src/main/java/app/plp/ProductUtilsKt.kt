package app.plp

import app.paths.segmentAfter
import kotlinx.io.Source
import java.nio.ByteBuffer

/**
 * The prefix match on "/sale" or "/clearance" ignores case. && binds tighter than ||, so each
 * prefix is paired with its own non-blank segment check.
 */
fun isSaleOrClearancePath(path: String): Boolean =
    path.startsWith(prefix = "/sale", ignoreCase = true) && path.segmentAfter("sale")
            .isNotBlank() || path.startsWith(
        prefix = "/clearance",
        ignoreCase = true
    ) && path.segmentAfter(
        "clearance").isNotBlank()


/**
 * Only the head segment is wrapped, not the whole buffer. An empty source throws
 * IllegalArgumentException before block runs.
 */
fun Source.readBufferInto(block: (ByteBuffer) -> Unit) {
    val buffer = this.buffer
    require(!buffer.exhausted()) { "Buffer is empty" }

    val segment = buffer.head!!
    val start = segment.pos
    val buf = ByteBuffer.wrap(segment.data, start, segment.limit - start)

    block(buf) // The block consumes bytes from the wrapped segment here

    val bytesRead = buf.position() - start // Get how many bytes were consumed
    if (bytesRead != 0) {
        check(bytesRead >= 0) { "Returned negative read bytes count" }
        check(bytesRead <= segment.size) { "Returned too many bytes" }
        buffer.skip(bytesRead.toLong()) // Now that bytes were consumed, skip them
    }
}

// Multiplies two pairs of floats packed into the high and low 32 bits of a Long.
fun Long.multiplyFloatPairs(pack: Long): Long {
    val leftResult = java.lang.Float.intBitsToFloat((this shr 32).toInt()) *
        java.lang.Float.intBitsToFloat((pack shr 32).toInt())
    val rightResult = java.lang.Float.intBitsToFloat((this and 0xFFFFFFFFL).toInt()) *
        java.lang.Float.intBitsToFloat((pack and 0xFFFFFFFFL).toInt())
    // Masking the low word keeps a negative int from sign-extending over the high float.
    return (java.lang.Float.floatToRawIntBits(leftResult).toLong() shl 32) or
        (java.lang.Float.floatToRawIntBits(rightResult).toLong() and 0xFFFFFFFFL)
}
