/*
 * Function0 whose result depends on type: type 0 calls a Function1 target with false and returns
 * Unit, and any other type returns the current value read from a ValueSource target.
 */
package app.plp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import state.ValueSource;

public final class ResetAction2 implements Function0 {
    public final int type;
    public final Object target;

    public ResetAction2(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                ((Function1) this.target).invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                // The source's value is returned as is, so on this path callers get that Object
                // rather than Unit.
                Object value = ((ValueSource) this.target).currentValue();
                return value;
        }
    }
}
