/*
 * Either clears a focus event's toggle and refreshes its node, or flips a boolean mutable state.
 */
package app.actions;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import nodes.DrawInvalidator;
import nodes.NodeLookup;

import androidx.compose.runtime.MutableState;

public final class ResetToggle implements Function0 {
    public final int kind;
    public final Object target;

    public ResetToggle(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Clearing the toggle triggers semantics, measurement and draw invalidation in
                // that order, and this branch always reports true.
                FocusEvent focusEvent = (FocusEvent) this.target;
                focusEvent.toggleState = null;
                NodeLookup.requireLayoutNode(focusEvent).invalidateSemantics();
                NodeLookup.requireLayoutNode(focusEvent).invalidateMeasurements();
                DrawInvalidator.invalidateDraw(focusEvent);
                return Boolean.TRUE;
            default:
                // The state must hold a non-null Boolean, or unboxing throws. A value of false
                // becomes true, and true becomes false.
                MutableState mutableState2 = (MutableState) this.target;
                mutableState2.setValue(Boolean.valueOf(!((Boolean) mutableState2.getValue()).booleanValue()));
                return Unit.INSTANCE;
        }
    }
}
