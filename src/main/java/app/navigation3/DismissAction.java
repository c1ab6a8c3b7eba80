package app.navigation3;

import runtime.MutableState2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Writes false to the captured state on every call, so repeated calls leave it false.
 */
public final class DismissAction implements Function0 {
    public final MutableState2 visibleState;
    public DismissAction(MutableState2 visibleState) {
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke() {
        this.visibleState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
