/*
 * Zero-argument callback that returns the FiltersState's selectedState for kind 0. For any other
 * kind it runs the c3_2 target's optional f callback and returns Unit.
 */
package unnamed;

import b3.c3_2;
import kotlin.Unit;
import app.ui.components.FiltersState;
import kotlin.jvm.functions.Function0;

public final class ValueThunk implements Function0 {
    public final int kind;
    public final Object target;

    public ValueThunk(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((FiltersState) this.target).selectedState;
            default:
                Function0<Unit> function0 = ((c3_2) this.target).f;
                // f may be unset, and then the call does nothing and still returns Unit.
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
