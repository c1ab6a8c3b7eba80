/*
 * A delegatable node whose fallback node defaults to the shared EmptyNode instance.
 */
package app.node

import a10.NodeBase
import y4.DelegatableNode

interface FallbackNodeProvider : DelegatableNode {

    fun fallbackNode(): NodeBase {
        return EmptyNode.empty
    }
}
