@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package compose.ancestors

import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.NodeCoordinator

/**
 * A node that [visitAncestors] looks for among the ancestors of a node and hands that node's
 * coordinator to.
 */
interface SuspendingVisitor : DelegatableNode {
    /**
     * Receives the coordinator of the node that started the search, plus a fallback that yields
     * its bounds.
     */
    suspend fun onVisit(
        node: NodeCoordinator,
        fallbackLayoutInfoProvider: LookupFallback,
    )
}
