/*
 * Extension helpers that unwind a slot writer's open groups to a position and read exact or all
 * remaining byte counts from a source. They also build method signature strings and throw on
 * failed argument or null checks.
 */
package io.bytes

import bytestream.ByteBounds
import bytestream.ByteSource
import reflection.ClassDescriptors
import slots.ComposerScope
import slots.GroupWriter
import java.io.EOFException
import java.lang.reflect.Method

// Closes groups until position lies inside the current parent group (or at the root).
fun GroupWriter.drainSegments(listener: ComposerScope, position: Int) {
    // Loops until position lies strictly inside the parent group, or until the parent is the root
    // at position 0; each pass ends one group and calls up() when leaving a node.
    while (!((position > this.parentIndex && position < currentGroupEnd) || (parentIndex == 0 && position == 0))) {
        skipToGroupEnd()
        if (isNode(parentIndex)) {
            listener.up()
        }
        endGroup()
    }
}

fun ByteSource.readByteArray(byteCount: Int): ByteArray {
    // Rejects negatives, so the read-everything mode (-1) is only reachable by calling
    // readByteArrayInternal directly.
    require(byteCount.toLong() >= 0L) { "byteCount ($byteCount) < 0" }

    return readByteArrayInternal(byteCount)
}

fun ByteSource.readByteArrayInternal(byteCount: Int): ByteArray {
    val buffered = if (byteCount == -1) {
        var maxByteCount = Int.MAX_VALUE.toLong()
        // Keeps doubling the requested amount while the source supplies more and the buffer stays
        // below Int.MAX_VALUE.
        while (buffer().size < Int.MAX_VALUE && request(maxByteCount)) {
            maxByteCount *= 2L
        }

        check(buffer().size < Int.MAX_VALUE) { "Can't create an array of size ${buffer().size}" }
        buffer().size.toInt()
    } else {
        requireBytes(byteCount.toLong())
        byteCount
    }

    val result = ByteArray(buffered)

    val buffer = buffer()
    ByteBounds.checkOffsetAndCount(buffered.toLong(), 0, buffered.toLong())
    var offset = 0
    while (offset < buffered) {
        val read = buffer.read(result, offset, buffered)
        // A -1 read means the buffer ran dry, and the message reports how many bytes had arrived.
        if (read == -1) {
            throw EOFException("Source exhausted before reading $buffered bytes. Only $offset bytes were read.")
        }
        offset += read
    }
    return result
}

fun methodSignature(method: Method): String {
    return buildString {
        append(method.name)
        // Parameter descriptors are concatenated with no separator inside parentheses, and the
        // return descriptor follows.
        append(method.parameterTypes.joinToString("", "(", ")", transform = { ClassDescriptors.descriptorOf(it) }))
        append(ClassDescriptors.descriptorOf(method.returnType))
    }
}

fun checkArgument(message: String, condition: Boolean) {
    if (!condition) {
        throw IllegalArgumentException(message)
    }
}

fun checkNotNull(`object`: Any?) {
    checkNotNullWithMessage(`object`, "Argument must not be null")
}

fun checkNotNullWithMessage(obj: Any?, message: String) {
    if (obj == null) {
        throw NullPointerException(message)
    }
}
