/*
 * Searches upward from this node for the nearest SuspendingVisitor and hands it this node's
 * coordinator. The search covers the rest of this layout node's modifier chain, starting at the
 * parent, then each ancestor LayoutNode's chain from tail to head. It skips layout nodes whose
 * aggregate kind set lacks the 0x80000 bit and follows DelegatingNode delegates. The suppression
 * gives access to Compose internals such as LayoutNode and Nodes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package compose.ancestors

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.node.requireCoordinator
import androidx.compose.ui.node.requireLayoutNode

/**
 * Traverses up the ancestor chain starting from the given node, looking for the nearest
 * [SuspendingVisitor] and handing it this node's coordinator.
 */
public suspend fun DelegatableNode.visitAncestors(
    fallbackLayoutInfoProvider: Function0<Rect?>?,
) {
    // A detached node returns at once, so requireLayoutNode and requireCoordinator below only run
    // on attached nodes.
    if (!node.isAttached) return
    check(node.isAttached) { "visitAncestors called on an unattached node" }

    // Start from the parent, so we don't visit ourselves
    var currentNode: Modifier.Node? = node.parent
    var layoutNode: LayoutNode? = requireLayoutNode()
    var visitor: SuspendingVisitor? = null
    // The label lets a found visitor leave all the nested loops with one break.
    search@ while (layoutNode != null) {
        // 0x80000 is the kind bit of nodes that may be a visitor
        if (layoutNode.nodes.head.aggregateChildKindSet and 0x80000 != 0) {
            while (currentNode != null) {
                if (currentNode.kindSet and 0x80000 != 0) {
                    var candidate: Modifier.Node? = currentNode
                    // Holds delegates still to be checked; it is created only when a delegating
                    // node has two or more matching delegates.
                    var states: MutableVector<Modifier.Node>? = null
                    while (candidate != null) {
                        if (candidate is SuspendingVisitor) {
                            visitor = candidate
                            break@search
                        }
                        // Example: delegates A (match), B (no match), C (match) first make A the
                        // candidate, then push A and C. The count is 2, so C is popped and checked
                        // before A.
                        if (candidate.kindSet and 0x80000 != 0 && candidate is DelegatingNode) {
                            // A single matching delegate is visited next, several are queued
                            var count = 0
                            var providerNode = candidate.delegate
                            while (providerNode != null) {
                                if (providerNode.kindSet and 0x80000 != 0) {
                                    count++
                                    if (count == 1) {
                                        candidate = providerNode
                                    } else {
                                        if (states == null) {
                                            states = MutableVector(arrayOfNulls<Modifier.Node>(16), 0)
                                        }
                                        if (candidate != null) {
                                            states.add(candidate)
                                            candidate = null
                                        }
                                        states.add(providerNode)
                                    }
                                }
                                providerNode = providerNode.child
                            }
                            if (count == 1) {
                                // With a single match, the loop checks that delegate next as the
                                // new candidate and leaves the stack alone.
                                continue
                            }
                        }
                        // When the stack is empty, the candidate becomes null and the scan moves
                        // on to the next parent node.
                        candidate = if (states == null || states.isEmpty()) {
                            null
                        } else {
                            states.removeAt(states.lastIndex)
                        }
                    }
                }
                currentNode = currentNode.parent
            }
        }
        layoutNode = layoutNode.parent
        // Each ancestor layout node is scanned from its tail, so its whole chain is covered; a
        // null parent ends the search.
        currentNode = layoutNode?.nodes?.tail
    }

    // If no visitor is found, nothing is called.
    val suspendableNode = visitor ?: return
    val coordinator = requireCoordinator(Nodes.Any)

    suspendableNode.onVisit(
        node = coordinator,
        fallbackLayoutInfoProvider = LookupFallback(
            fallbackProvider = fallbackLayoutInfoProvider,
            node = coordinator,
        ),
    )
}
