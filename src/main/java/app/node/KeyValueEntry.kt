package app.node

import y3.Modifier2

/**
 * Pairs a key with a value of the same type T.
 */
interface KeyValueEntry<T> : Modifier2.Element {
    val key: LazyKey<T>
    val value: T
}
