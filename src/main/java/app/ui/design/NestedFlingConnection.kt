/*
 * Overrides P0 and v1 to return a packed offset or a value built by s_2.a, and returns zero in
 * every other case.
 */
package app.ui.design

import v5.s_2

class NestedFlingConnection : r4.a_2 {
    /**
     * Only when source is 2 and the y part of avail2 is negative is avail2 returned, with its x
     * part set to zero.
     */
    override fun P0(available: Long, source: Int, avail2: Long): Long {
        // The low 32 bits of the packed offset hold its y component
        return if (Float.fromBits((avail2 and 0xffffffffL).toInt()) < 0f && source == 2) {
            androidx.compose.ui.geometry.Offset(avail2).copy(x = 0f).packedValue
        } else {
            0L
        }
    }

    override suspend fun v1(available: Long, avail2: Long): s_2 {
        // The result is zero unless s_2.c(avail2) is positive.
        return s_2(if (s_2.c(avail2) > 0f) {
            s_2.a(0f, 0f, 2, avail2)
        } else {
            0L
        })
    }
}
