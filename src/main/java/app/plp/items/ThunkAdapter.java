/*
 * A no-argument callback whose behaviour depends on kind. Kind 0 treats target as a Bundle2 item
 * and returns its colourway count as an Integer; any other kind treats target as a Function0, runs
 * it and returns Unit.
 */
package app.plp.items;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.plp2.ProductItem;

public final class ThunkAdapter implements Function0 {
    public final int kind;
    public final Object target;

    public ThunkAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The target's type must match kind: kind 0 with a non-Bundle2 target, or another kind
        // with a non-Function0 target, fails with a ClassCastException.
        switch (this.kind) {
            case 0:
                return Integer.valueOf(((ProductItem.Bundle2) this.target).colorWays.size());
            default:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}
