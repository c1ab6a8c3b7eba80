/*
 * Holds a key with its content key, metadata and composable content; render passes the key to the
 * content, and the secondary constructor copies an entry but swaps in new content.
 */
package app.entries

import androidx.compose.runtime.Composable

class NavEntry<T : Any>(
    val key: T,
    val contentKey: Any,
    val metadata: Map<String, Any>,
    val content: @Composable (T) -> Unit
) {
    constructor(
        entry: NavEntry<T>,
        content: @Composable (T) -> Unit
    ) : this(entry.key, entry.contentKey, entry.metadata, content)

    @Composable
    fun render() {
        content(key)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as NavEntry<*>
        // Content lambdas are compared by identity.
        return key == other.key &&
            contentKey == other.contentKey &&
            metadata == other.metadata &&
            content === other.content
    }

    override fun hashCode(): Int {
        // Each step multiplies the newest field's hash by 31 and adds the running total, e.g. key
        // hash 1 and contentKey hash 2 give 2*31+31=93.
        var result = key.hashCode() * 31
        result = contentKey.hashCode() * 31 + result
        result = metadata.hashCode() * 31 + result
        return content.hashCode() * 31 + result
    }

    override fun toString(): String =
        "NavEntry(key=$key, contentKey=$contentKey, metadata=$metadata, content=$content)"
}
