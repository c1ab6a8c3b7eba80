/*
 * Callback whose behavior depends on kind. Kind 0 treats payload as a NavController and navigates
 * up. Any other kind treats payload as a DebugNodeOwner, looks up its LayoutNode, and passes that
 * node to its owner's onNodeChanged.
 */
package app.debugconsole.navigation;

import androidx.compose.ui.node.LayoutNode;

import app.navigation.types.NavController;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import layout.NodeLookup;
import layout.OwnerLookup;

import nodes.DebugNodeOwner;

public final class LayoutNodeUpdater implements Function0 {
    public final int kind;
    public final Object payload;

    public LayoutNodeUpdater(Object payload, int kind) {
        this.kind = kind; this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: ((NavController) payload).navigateUp(); return Unit.INSTANCE;
            default: {
                // The kind and payload must match; a mismatched pair throws ClassCastException
                // here or in case 0.
                DebugNodeOwner nodeOwner = (DebugNodeOwner) payload;
                LayoutNode node = NodeLookup.layoutNodeOf(nodeOwner);
                // The owner is looked up and notified only when node.u is false.
                if (!node.u) {
                    OwnerLookup.ownerOf(node).onNodeChanged(node);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
