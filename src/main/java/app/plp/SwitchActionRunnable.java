/*
 * Invokes a callback with a value taken from the captured target. In mode 0 the target is a
 * ProductListState and its current index is passed; otherwise the target itself, cast to Color2,
 * is passed.
 */
package app.plp;

import app.list.ProductListState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import pricing.local.Color2;

public final class SwitchActionRunnable implements Function0<Unit> {
    public final int mode;
    public final Function1 callback;
    public final Object target;

    public SwitchActionRunnable(Function1 callback, Object target, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.target = target;
    }

    @Override
    public final Unit invoke() {
        switch (this.mode) {
            case 0: {
                // The index is read on each call rather than at construction, so later changes to
                // the list state are reflected.
                Integer index = ((ProductListState) this.target).currentIndex();
                this.callback.invoke(index);
                return Unit.INSTANCE;
            }
            default: {
                Color2 color = (Color2) this.target;
                this.callback.invoke(color);
                return Unit.INSTANCE;
            }
        }
    }
}
