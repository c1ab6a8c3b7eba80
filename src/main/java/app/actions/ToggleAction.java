/*
 * Handles a boolean toggle request for a focus event: it notifies the toggle callback, stores the
 * new enabled value and invalidates the node.
 */
package app.actions;

import kotlin.jvm.functions.Function1;

import nodes.DrawInvalidator;
import nodes.NodeLookup;

public final class ToggleAction implements Function1 {
    public final FocusEvent owner;

    public ToggleAction(FocusEvent focusEvent) {
        this.owner = focusEvent;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        FocusEvent focusEvent = this.owner;
        boolean booleanValue = ((Boolean) obj).booleanValue();
        FocusEvent.ToggleState currentState = focusEvent.toggleState;
        // Without a toggle state the callback is skipped and nothing is invalidated.
        if (currentState == null) {
            return Boolean.FALSE;
        }
        Function1 function1 = focusEvent.onToggle;
        if (function1 != null) {
            // The callback receives the state as it was before the new value is written.
            function1.invoke(currentState);
        }
        // The state is read again because the callback may have replaced or cleared it. If it was
        // cleared, the value is dropped, but the node is still invalidated and true is returned.
        FocusEvent.ToggleState updatedState = focusEvent.toggleState;
        if (updatedState != null) {
            updatedState.enabled = booleanValue;
        }
        NodeLookup.requireLayoutNode(focusEvent).invalidateSemantics();
        NodeLookup.requireLayoutNode(focusEvent).invalidateMeasurements();
        DrawInvalidator.invalidateDraw(focusEvent);
        return Boolean.TRUE;
    }
}
