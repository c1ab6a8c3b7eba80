/*
 * Defers one of three zero-argument actions, chosen by kind. Kind 0 runs a held Function0. Kind 1
 * calls l(null, true) on the debug console view model's loadingFlow. Any other kind returns the
 * result of b() on a NavHostController.
 */
package shoppingbag.ui;

import app.debugconsole.DebugConsoleViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionWrapper implements Function0 {
    public final int kind;
    public final Object target;

    public ActionWrapper(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // kind decides how target is cast, so a target of the wrong type for its kind throws
        // ClassCastException only when invoked.
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            case 1:
                w00.k1_2 loadingFlow = ((DebugConsoleViewModel) this.target).loadingFlow;
                Boolean bool = Boolean.TRUE;
                loadingFlow.getClass();
                loadingFlow.l(null, bool);
                return Unit.INSTANCE;
            default:
                return ((androidx.navigation.NavHostController) this.target).b();
        }
    }
}
