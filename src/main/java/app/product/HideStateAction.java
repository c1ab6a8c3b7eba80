package app.product;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import runtime.MutableState2;

// Action that hides a visibility state flag: () -> Unit
public final class HideStateAction implements Function0 {
    public final MutableState2 visibleState;

    public HideStateAction(MutableState2 visibleState) {
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke() {
        // Always writes FALSE, so repeated calls leave the state hidden.
        visibleState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
