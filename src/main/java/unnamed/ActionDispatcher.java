package unnamed;

import kotlin.Unit;
import navigation3.NavigationManager;
import app.pdp.state2.SizeGuideSelection;
import kotlin.jvm.functions.Function0;

public final class ActionDispatcher implements Function0<Unit> {
    public final int kind;
    public final Object target;

    public ActionDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Unit invoke() {
        // 0 runs the wrapped function. 1 reads the SizeGuideSelection, toggles it and writes the
        // result back into the same state. Any other kind pops the current screen.
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.MutableState state = (androidx.compose.runtime.MutableState) this.target;
                state.setValue(((SizeGuideSelection) state.getValue()).toggle());
                return Unit.INSTANCE;
            default:
                ((NavigationManager) this.target).popScreen();
                return Unit.INSTANCE;
        }
    }
}
