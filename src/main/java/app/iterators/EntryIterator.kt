/*
 * Yields map entries built with d from each key and the value in the slot after it, advancing the
 * cursor two.
 */
package app.iterators

class EntryIterator<K, V>(
    val d: FileChooserHandler<K, V>
) : SensorMonitor<K, V, MutableMap.MutableEntry<K, V>>() {
    override fun next(): MutableMap.MutableEntry<K, V> {
        val i: Int = c
        c += 2
        return FieldValue(d, a!![i], a!![i + 1])
    }
}
