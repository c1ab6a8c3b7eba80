package peltedor.data

import app.util.HexFormatter
import app.util.StringWrapper
import java.util.TreeMap

internal class SortedMapText(private val owner: PeltedorGroupItem) : () -> String? {
    /**
     * Returns null when the owner has no attributes.
     */
    override fun invoke(): String? {
        val map = owner.attributes ?: return null
        // Entries sorted by key, so the result does not depend on insertion order
        val entries = TreeMap(map).map { (key, value) -> Pair(key, value) }
        // Each encoded element is hex-formatted and joined with no separator.
        return StringWrapper.encode(entries.toString()).joinToString("", transform = HexFormatter.INSTANCE)
    }
}
