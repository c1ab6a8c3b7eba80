package app.accessibility

import androidx.compose.ui.semantics.SemanticsNode
import z4.p3_2

/**
 * Passes each visited node whose id is not yet known to [storyItemView] on to [builder]
 * and signals the builder afterwards.
 */
class ChildNodeVisitor(
    private val storyItemView: p3_2,
    private val builder: AccessibilityNodeBuilder,
) : Function2<Int, SemanticsNode, Unit> {

    override fun invoke(index: Int, node: SemanticsNode) {
        // Nodes already known are skipped entirely, so neither the report nor the signal happens
        // for them.
        if (!storyItemView.b.b(node.g)) {
            builder.reportNode(index, node)
            // The sink is signalled once per reported node, only after reportNode has run.
            builder.sink.i(Unit)
        }
    }
}
