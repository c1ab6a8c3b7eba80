/*
 * Guards one value with the box's own monitor so reads, writes and withValue callbacks never
 * overlap; f runs while the lock is held.
 */
package app.util

class SyncBox<T>(private var value: T) {

    fun getValue(): T {
        synchronized(this) {
            return value
        }
    }

    fun <R> withValue(f: (T) -> R): R {
        synchronized(this) {
            return f(value)
        }
    }

    fun setValue(value : T) {
        synchronized(this) {
            this.value = value
        }
    }
}
