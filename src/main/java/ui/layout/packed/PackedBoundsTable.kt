/*
 * Keeps layout nodes in a flat LongArray, three slots per entry: left and top packed in one long,
 * right and bottom in the next, then metadata with the node key, parent key, span and flag bits.
 * Insert appends entries and records on the parent how far its children reach, and shiftSubtree
 * uses that to move a subtree's bounds. Key lookups scan from the start and use the first match.
 */
package ui.layout.packed

internal class PackedBoundsTable {
    /**
     * Counts long slots in use, three per entry.
     */
    var size = 0
        private set

    private var entries = LongArray(0)
    /**
     * Explicit stack for shiftSubtree, grown together with entries.
     */
    private var scratch = LongArray(0)

    fun insert(
        key: Int,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        parentKey: Int = -1,
        isPlaced: Boolean,
        isDirty: Boolean,
        isHidden: Boolean,
        parentIndexHint: Int = -1,
    ) {
        val index = size

        val nextOffset = index + 3
        size = nextOffset
        // Grows whenever capacity is at most nextOffset, doubling but to at least nextOffset: 0,
        // then 3, 6 and 12 slots.
        if (entries.size <= nextOffset) {
            val newCapacity = maxOf(entries.size * 2, nextOffset)
            entries = entries.copyOf(newCapacity)
            scratch = scratch.copyOf(newCapacity)
        }

        // Top is masked so a negative value does not sign-extend over left: left -1 and top 5 pack
        // to 0xFFFFFFFF00000005.
        entries[index] =
            ((left.toLong() shl 32)) or
                (top.toLong() and 0xFFFFFFFFL)
        entries[index + 1] =
            ((right.toLong() shl 32)) or
                (bottom.toLong() and 0xFFFFFFFFL)

        // Keys are cut to 25 bits, so keys differing only above bit 24 collide, and a parentKey of
        // -1 is stored as all ones in bits 25-49.
        entries[index + 2] =
            ((if (isHidden) 1L else 0L) shl 63) or
                ((if (isDirty) 1L else 0L) shl 62) or
                ((if (isPlaced) 1L else 0L) shl 61) or
                (1L shl 60) or
                (minOf(0, 1023).toLong() shl 50) or
                ((parentKey and 0x1FFFFFF).toLong() shl 25) or
                (key and 0x1FFFFFF).toLong()

        // Store on the parent entry the span of entries up to the newly inserted child.
        if (parentKey >= 0) {
            // A hint must be an entry's first slot at or before the parent; the default starts at
            // the entry just before the new one.
            val searchStart = if (parentIndexHint != -1) parentIndexHint else index - 3
            findParentAndIncrementCount(parentKey and 0x1FFFFFF, searchStart, index)
        }
    }

    /**
     * Walks back three slots at a time and rewrites the span of the first entry with a matching
     * key; if none matches, nothing changes.
     */
    private fun findParentAndIncrementCount(
        parentKey: Int,
        startIndex: Int,
        currentEnd: Int,
    ) {
        var index = startIndex
        while (index >= 0) {
            val metadata = entries[index + 2]
            if ((metadata and 0x1FFFFFF).toInt() == parentKey) {
                // The span is the entry distance from the parent to its newest child: parent at 0
                // and child at 6 give 2. Values above 1023 saturate, which shiftSubtree reads as
                // reaching the end of the table.
                val newCount = (currentEnd - index) / 3
                val clampedCount = minOf(newCount, 1023)
                val updatedMetadata =
                    (metadata and BitPacking.clearDepthMask) or
                        (clampedCount.toLong() shl 50)
                entries[index + 2] = updatedMetadata
                return
            }
            index -= 3
        }
    }

    fun setFlag(
        key: Int,
        isDirty: Boolean,
    ) {
        val targetKey = key and 0x1FFFFFF
        val count = size
        var entryIndex = 0
        while (entryIndex < entries.size - 2 && entryIndex < count) {
            val metadataIndex = entryIndex + 2
            val metadata = entries[metadataIndex]
            if ((metadata and 0x1FFFFFF).toInt() == targetKey) {
                val dirtyFlag = if (isDirty) 1L else 0L
                // Replaces bit 62 with the flag and sets bit 60 when the flag is set.
                entries[metadataIndex] =
                    (dirtyFlag shl 62) or
                        (((1L shl 62).inv() and metadata) or (1152921504606846976L * dirtyFlag))
                return
            }
            entryIndex += 3
        }
    }

    /**
     * rootEntry uses the metadata layout, but bits 25-49 hold the slot where scanning starts. Each
     * popped item shifts the entries in its span whose parent key is its key, and pushes each such
     * child that has a span.
     */
    fun shiftSubtree(
        dx: Int,
        dy: Int,
        rootEntry: Long,
    ) {
        val data = entries
        val stack = scratch
        var top = 0
        stack[top++] = rootEntry

        while (top > 0) {
            val packedInfo = stack[--top]
            val targetKey = (packedInfo and 0x1FFFFFF).toInt()
            val startIdx = ((packedInfo shr 25) and 0x1FFFFFF).toInt()
            val descCount = ((packedInfo shr 50) and 0x3FF).toInt()

            val effectiveCount =
                if (descCount == 1023) {
                    size
                } else {
                    // A child at 3 with span 1 is pushed with start 6, so the scan covers index 6,
                    // where its own child sits.
                    descCount * 3 + startIdx
                }

            if (startIdx < 0) {
                break
            }

            var index = startIdx
            while (index < data.size - 2 && index < effectiveCount) {
                val metaIdx = index + 2
                val metadata = data[metaIdx]
                val parentKey = ((metadata shr 25) and 0x1FFFFFF).toInt()

                if (parentKey == targetKey) {
                    val bounds = data[index]
                    val boundsReverse = data[index + 1]

                    val lowBoundsLeft = (bounds and 0xFFFFFFFFL)
                    // Each half is re-masked so adding dy cannot carry into the x half.
                    val newLow = ((lowBoundsLeft + dy) and 0xFFFFFFFFL)
                    val newHigh = (((bounds shr 32).toInt() + dx).toLong() shl 32)
                    data[index] = newLow or newHigh

                    val newLowR = ((boundsReverse and 0xFFFFFFFFL) + dy) and 0xFFFFFFFFL
                    val newhighR = (((boundsReverse shr 32).toInt() + dx).toLong() shl 32)
                    data[index + 1] = newLowR or newhighR

                    // Copies hidden bit 63 into bit 60; nothing in this class clears bit 60.
                    data[metaIdx] = data[metaIdx] or (((metadata ushr 63) and 1L) shl 60)

                    val currentDescCount = ((metadata shr 50) and 0x3FF).toInt()
                    if (currentDescCount > 0) {
                        val childStart = index + 3
                        stack[top++] =
                            ((childStart and 0x1FFFFFF).toLong() shl 25) or (metadata and BitPacking.clearIndexMask)
                    }
                }

                index += 3
            }
        }
    }

    /**
     * Passes left, top, right and bottom of the first matching entry; toInt restores negative
     * halves, and if no entry matches the callback is not called.
     */
    fun reportBounds(
        key: Int,
        callback: (Int, Int, Int, Int) -> Unit,
    ) {
        val targetKey = key and 0x1FFFFFF
        val count = size
        var index = 0
        while (index < entries.size - 2 && index < count) {
            val metaIdx = index + 2
            if ((entries[metaIdx] and 0x1FFFFFF).toInt() == targetKey) {
                val bounds = entries[index]
                val boundsReverse = entries[index + 1]

                callback(
                    (bounds shr 32).toInt(),
                    bounds.toInt(),
                    (boundsReverse shr 32).toInt(),
                    boundsReverse.toInt(),
                )
                return
            }
            index += 3
        }
    }
}
