/*
 * A node whose key lookup and value read both throw NullPointerException, whatever the key.
 */
package app.node

import a10.NodeBase
import w4.LocalKeys

class FailingNode(priority: Int) : NodeBase(priority) {
    override fun containsKey(key: LazyValue<*>): Boolean {
        throw NullPointerException()
    }

    override fun currentValue(): Any {
        val value = LocalKeys.entryKey
        throw NullPointerException()
    }
}
