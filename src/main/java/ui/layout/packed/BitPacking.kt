package ui.layout.packed

// Metadata layout: key in bits 0-24, parent key in bits 25-49, span in bits 50-59, flags in bits 60-63.
internal object BitPacking {
    /**
     * Clears bits 25-49, the parent key or start index.
     */
    internal val clearIndexMask: Long = -1L xor (0x1FFFFFFL shl 25)
    internal val defaultEntryMask: Long =
        (minOf(0, 1023).toLong() shl 50) or
            (0x1FFFFFFL shl 25) or
            0x1FFFFFFL
    internal val clearDepthMask: Long = (0x3FFL shl 50).inv()
}
