/*
 * A modifier element that pairs a typed lazy key with a value of that type.
 */
package app.node

import androidx.compose.ui.Modifier

interface KeyValueEntry<T> : Modifier.Element {
    val key: LazyKey<T>
    val value: T
}
