/*
 * Keeps a set of longs in an array where only the first size slots are live, rejecting duplicates
 * by linear scan and growing the array on demand. Removal shifts later entries left, so insertion
 * order is kept.
 */
package app.motion

import kotlin.math.max

internal class LongArraySet {
    var size: Int = 0
    /**
     * Must be assigned before the first add, because add reads its length to decide on growth.
     */
    lateinit var values: LongArray

    fun add(n: Long) {
        if (!this.contains(n)) {
            val size = this.size
            if (size >= this.values.size) {
                // Doubles the capacity, or grows to one slot when the array is empty: a full array
                // of 4 becomes 8.
                this.values = this.values.copyOf(max(size + 1, this.values.size * 2))
            }
            this.values[size] = n
            if (size >= this.size) {
                ++this.size
            }
        }
    }

    operator fun contains(n: Long): Boolean {
        val size = this.size
        for (i in 0 until size) {
            if (this.values[i] == n) {
                return true
            }
        }
        return false
    }

    fun remove(n: Long) {
        val size = this.size
        for (i in 0 until size) {
            if (n == this.values[i]) {
                val size2 = this.size
                for (j in i until size2 - 1) {
                    this.values[j] = this.values[j + 1]
                }
                --this.size
                return
            }
        }
    }
}
