/*
 * Stores per-key value lists in nodes of a circular doubly linked list. The list is anchored at a
 * keyless sentinel, and index maps keys to nodes.
 */
package util.multimap

class LinkedMultimap<K : Any, V : Any> {

    // Sentinel node of the circular list of entries
    val head: Node<K, V> = Node(null)
    val index: HashMap<K, Node<K, V>> = HashMap()

    override fun toString(): String {
        val sb = StringBuilder("LinkedMultimap( ")
        var n = head.next
        // The walk ends back at the sentinel, so an empty map prints "LinkedMultimap(  )". A node
        // with null values prints as {a:0}.
        while (n != head) {
            sb.append('{')
                .append(n.key)
                .append(':')
                .append(n.values?.size ?: 0)
                .append('}')
            n = n.next
            if (n != head) sb.append(", ")
        }
        sb.append(" )")
        return sb.toString()
    }

    class Node<K, V>(val key: K?) {
        var values: ArrayList<V>? = null
        /**
         * A new node links to itself, which is how the sentinel marks an empty list.
         */
        var previous: Node<K, V> = this
        var next: Node<K, V> = this
    }
}
