package app.view

/**
 * Generic iterator over an arbitrary tree, in this case views in a tree
 */
class ViewTreeIterator<T>(private var current: Iterator<T>, val transform: (T) -> Iterator<T>?) : Iterator<T> {
    /**
     * Stack of ancestor iterators; the last entry is the nearest unfinished parent.
     */
    val buffer = mutableListOf<Iterator<T>>()

    override fun hasNext(): Boolean {
        return current.hasNext()
    }

    override fun next(): T {
        val value = current.next()

        // Children with empty or null iterators are never pushed.
        val next = transform(value)

        //If the returned child item can have children, descend down deeper
        if (next != null && next.hasNext()) {
            // save the current iterator so we can return up when this child no longer has more
            buffer.add(current)
            current = next
        } else {
            // Ascend up the tree to the parent with more children
            while (!current.hasNext() && buffer.isNotEmpty()) {
                current = buffer.last()
                buffer.removeLast()
            }
        }

        return value
    }
}
