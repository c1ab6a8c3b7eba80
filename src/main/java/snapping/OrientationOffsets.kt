package snapping

import d2.w1_2
import k2.p_2

// Size along the given orientation, unpacked from o(): the low 32 bits for vertical,
// the high 32 bits otherwise
internal object OrientationOffsets {
    fun getOrientationOffset(p: p_2, orientation: w1_2): Int {
        // Example: o() = 0x0000000A_00000014 gives 20 for Vertical, 10 otherwise.
        return if (orientation == w1_2.Vertical) {
            (p.o() and 0xFFFFFFFFL).toInt()
        } else {
            (p.o() shr 32).toInt()
        }
    }
}
