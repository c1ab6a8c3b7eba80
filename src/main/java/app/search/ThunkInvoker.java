/*
 * Invokes target according to type. Type 0 treats target as a Function0 and returns Unit.INSTANCE.
 * Any other value treats it as a pl_2 and returns the result of b(). A target of the wrong type
 * throws ClassCastException.
 */
package app.search;

import kotlin.Unit;

import app.slider.pl_2;

import kotlin.jvm.functions.Function0;

public final class ThunkInvoker implements Function0 {
    public final int type;
    public final Object target;

    public ThunkInvoker(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0: {
                ((Function0)this.target).invoke();
                return Unit.INSTANCE;
            }
            default:
                return ((pl_2)this.target).b();
        }
    }
}
