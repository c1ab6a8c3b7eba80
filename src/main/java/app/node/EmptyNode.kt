/*
 * A node that holds no keys: lookups always report absence, and reading its value throws
 * IllegalStateException.
 */
package app.node

import a10.NodeBase

class EmptyNode(priority: Int) : NodeBase(priority) {

    override fun containsKey(key: LazyValue<*>): Boolean {
        return false
    }

    override fun currentValue(): Any {
        error("")
    }

    companion object {
        val empty = EmptyNode(20)
    }

}
