/*
 * Zero-argument action whose effect depends on kind. Kind 0 flips the Boolean in a MutableState.
 * Kind 1 returns the context-menu data collected from an attached node, or
 * TextContextMenuData.EMPTY when the node is detached. Any other kind returns the result of
 * DerivedValue.compute on the target.
 */
package app.plp;

import contextmenu.ContextMenuModifierNode;

import contextmenu.ContextMenuNodes;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

import state.DerivedValue;

import text.contextmenu.TextContextMenuData;

import androidx.compose.ui.Modifier;

public final class ToggleAction implements Function0 {
    public final int kind;
    public final Object target;

    public ToggleAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MutableState mutableState2 = (MutableState) this.target;
                // The stored value must be a non-null Boolean, since it is unboxed; true becomes
                // false and false becomes true.
                mutableState2.setValue(Boolean.valueOf(!((Boolean) mutableState2.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 1:
                Modifier.Node node = (ContextMenuModifierNode) this.target;
                return node.isAttached ? ContextMenuNodes.collect(node) : TextContextMenuData.EMPTY;
            default:
                return ((DerivedValue) this.target).compute();
        }
    }
}
