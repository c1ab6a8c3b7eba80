/*
 * Batches invalidation requests and settles them in one callback handed to view.j. Callers fill
 * two index-paired queues, pendingLayouts with pendingSnapshots and pendingModifiers with
 * pendingKeys, and then call scheduleApply, which hands off at most one callback until that
 * callback starts. The callback searches each still-attached root's subtree with collectSubtreeIf
 * for nodes that match the paired key. It then clears all four vectors and calls Z1 once on each
 * distinct node it gathered.
 */
package app.node

import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.a_2
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.runtime.collection.MutableVector
import util.Preconditions
import androidx.compose.ui.Modifier
import y4.DelegatingNode
import y4.NodeTraversal

class InvalidationTracker(val view: AndroidComposeView) {
    /**
     * True from the hand-off to view.j until the callback starts, so repeated calls in between add
     * no second callback.
     */
    var scheduled = false
    /**
     * Aligned with pendingKeys by index: the key at index i is searched for below the node at
     * index i, so both must grow together.
     */
    val pendingModifiers: MutableVector<a_2> = MutableVector<a_2>()
    val pendingKeys: MutableVector<LazyValue<*>> = MutableVector<LazyValue<*>>()
    val pendingLayouts: MutableVector<LayoutNode> = MutableVector<LayoutNode>()
    val pendingSnapshots: MutableVector<LazyValue<*>> = MutableVector<LazyValue<*>>()


    fun scheduleApply() {
        if (scheduled) return
        scheduled = true
        view.j {
            // Reset first, so a scheduleApply call made while this pass runs gets a new callback.
            scheduled = false
            // A set, so a node matched through several roots or keys gets Z1 only once per pass.
            val invalidationList = HashSet<Any>()

            val layouts = pendingLayouts.content
            val layoutCount = pendingLayouts.size
            for (i in 0 until layoutCount) {
                val ln = layouts[i] as LayoutNode
                val key = pendingSnapshots.content[i] as LazyValue<*>
                val g = ln.G.f
                // Detached roots are skipped, because collectSubtreeIf throws on an unattached
                // node.
                if (g.isAttached) {
                    collectSubtreeIf(g, key, invalidationList)
                }
            }
            pendingLayouts.clear()
            pendingSnapshots.clear()

            val modifiers = pendingModifiers.content
            val modifierCount = pendingModifiers.size
            for (i in 0 until modifierCount) {
                val nn = modifiers[i] as a_2
                val key = pendingKeys.content[i] as LazyValue<*>
                if (nn.isAttached) {
                    collectSubtreeIf(nn, key, invalidationList)
                }
            }
            pendingModifiers.clear()
            pendingKeys.clear()
            invalidationList.forEach { (it as a_2).Z1() }
        }
    }

    companion object {
        /**
         * Depth-first search below root. It adds to hits each a_2 node that is a
         * FallbackNodeProvider whose o is Invalidatable and whose r contains key. The search stops
         * descending at the first provider whose fallback node contains key. It throws if root is
         * detached.
         */
        fun collectSubtreeIf(root: Modifier.Node, key: LazyValue<*>, hits: HashSet<Any>) {
            if (!root.node.isAttached) {
                Preconditions.throwIllegalState("visitSubtreeIf called on an unattached node")
            }

            val subtreeStack: MutableVector<Modifier.Node> = MutableVector<Modifier.Node>()
            val self = root.node
            // The search starts from root's own child when there is one; otherwise
            // NodeTraversal.addChildren seeds the stack from root.
            val child = self.child
            if (child == null) {
                NodeTraversal.addChildren(subtreeStack, self)
            } else {
                subtreeStack.add(child)
            }
            outer@ while (true) {
                var size = subtreeStack.size
                if (size == 0) {
                    return
                }
                size--
                val node = subtreeStack.removeAt(size) as Modifier.Node

                // 0x20 is the kind bit of the nodes visited here
                if ((node.aggregateChildKindSet and 0x20) != 0) {
                    // Walks this node's child chain while the nodes stay attached, examining those
                    // whose own kindSet has the bit.
                    var current: Modifier.Node? = node
                    while (current != null && current.isAttached) {
                        if ((current.kindSet and 0x20) != 0) {
                            var candidate: Modifier.Node? = current
                            // Created only when a delegating node has two or more matching
                            // delegates.
                            var queue: MutableVector<Modifier.Node>? = null
                            while (candidate != null) {
                                if (candidate is FallbackNodeProvider) {
                                    if (candidate is a_2) {
                                        if (candidate.o is Invalidatable && candidate.r.contains(key)) {
                                            hits.add(candidate)
                                        }
                                    }
                                    // the key is provided here, so the nodes below are not visited
                                    if (candidate.fallbackNode().containsKey(key)) {
                                        // This also drops any queued candidates and the rest of
                                        // the chain, and it skips adding children for this stack
                                        // entry.
                                        continue@outer
                                    }
                                } else if ((candidate.kindSet and 0x20) != 0 && candidate is DelegatingNode) {
                                    // Scans the delegate chain through child. A single match
                                    // becomes the next candidate directly. Example: delegates A, B
                                    // and C all have the bit; A becomes candidate, B moves A and
                                    // then B into queue, and C is queued too, leaving candidate
                                    // null so the pop below takes from queue.
                                    var delegate = candidate.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x20) != 0) {
                                            if (++count == 1) {
                                                candidate = delegate
                                            } else {
                                                if (queue == null) {
                                                    queue = MutableVector<Modifier.Node>()
                                                }
                                                if (candidate != null) {
                                                    queue.add(candidate)
                                                    candidate = null
                                                }
                                                queue.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // The inner loop ends once this yields null.
                                candidate = NodeTraversal.pop(queue)
                            }
                        }
                        current = current.child
                    }
                }

                // Reached only when no provider on this branch holds key, so the search continues
                // into the children.
                NodeTraversal.addChildren(subtreeStack, node)
            }
        }
    }
}
