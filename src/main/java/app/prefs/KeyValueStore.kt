/*
 * Keyed storage of typed values; get returns null when absent.
 */
package app.prefs

interface KeyValueStore<T> {
    fun put(value: Any, key: String)
    operator fun get(key: String): T?
    fun remove(key: String)
    fun clear()
}
