/*
 * Zero-argument callback that runs the wrapped Function0 and returns Unit for kind 0, and for any
 * other kind returns the result of h() on a c2_2 target.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import z1.c2_2;

public final class ComposeThunk implements Function0 {
    public final int kind;
    public final Object target;

    public ComposeThunk(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                return ((c2_2) this.target).h();
        }
    }
}
