package app.iterators

/**
 * Iterates over a store where each key is immediately followed by its value.
 */
class KeyIterator<K, V> : SensorMonitor<K, V, K>() {
    override fun next(): K {
        // Keys and values are stored interleaved, so each step skips two slots
        val i: Int = c
        // The cursor moves past the whole pair before returning, so the next call starts at the
        // next key.
        c += 2
        return a!![i] as K
    }
}
