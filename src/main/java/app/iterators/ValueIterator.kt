/*
 * Yields values by reading the slot after each key, stepping two.
 */
package app.iterators

class ValueIterator<K, V> : SensorMonitor<K, V, V>() {
    override fun next(): V {
        val i: Int = c
        c += 2
        return a!![i + 1] as V
    }
}
