/*
 * Zero-argument callback whose action depends on kind. 0 runs the wrapped Function0, 1 returns the
 * negation of the target's B flag, and any other kind closes the NavigationManager.
 */
package unnamed;

import b3.c3_2;
import kotlin.Unit;
import navigation3.NavigationManager;
import kotlin.jvm.functions.Function0;

public final class ActionThunk implements Function0 {
    public final int kind;
    public final Object target;

    public ActionThunk(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            case 1:
                // For example, B true yields Boolean.FALSE.
                return Boolean.valueOf(!((c3_2) this.target).B);
            default:
                ((NavigationManager) this.target).close();
                return Unit.INSTANCE;
        }
    }
}
